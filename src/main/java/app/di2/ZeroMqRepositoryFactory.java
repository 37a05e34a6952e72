package app.di2;

import D5.Factory;
import D5.Preconditions;
import app.connection.ConnectionManager;
import app.connection.SocketManager;
import i4.Gson;
import app.coroutine.CoroutineDispatcher;

/**
 * Each call builds a new RealTimeRepository around the given handler, Gson and dispatcher.
 */
public abstract class ZeroMqRepositoryFactory implements Factory {
    public static SocketManager get(
            NetworkModule module, ConnectionManager zeroMQHandler, Gson gson, CoroutineDispatcher dispatcher) {
        return (SocketManager) Preconditions.d(
                module.createZeroMqRepository(zeroMQHandler, gson, dispatcher));
    }
}
