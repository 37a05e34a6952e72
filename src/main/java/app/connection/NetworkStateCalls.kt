package app.connection

/** awaitConnection in the call form some view models use: suspends until the network is up. */
suspend fun awaitConnection(networkStateManager: NetworkStateManager) = networkStateManager.awaitConnection()
