/*
 * Builds the SocketManager as a new RealTimeRepository from a ConnectionManager, Gson and
 * coroutine dispatcher via the given NetworkModule. A null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.connection.ConnectionManager;
import app.connection.SocketManager;
import com.google.gson.Gson;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ZeroMqRepositoryFactory implements Factory {
    public static SocketManager get(
            NetworkModule module, ConnectionManager zeroMQHandler, Gson gson, CoroutineDispatcher dispatcher) {
        return (SocketManager) Preconditions.checkNotNullFromProvides(
                module.createZeroMqRepository(zeroMQHandler, gson, dispatcher));
    }
}
