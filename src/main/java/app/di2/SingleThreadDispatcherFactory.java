package app.di2;

import D5.Factory;
import D5.Preconditions;
import app.coroutine.CoroutineDispatcher;

/**
 * Each get call creates a new single-thread executor and a dispatcher over it.
 */
public abstract class SingleThreadDispatcherFactory implements Factory {
    public static CoroutineDispatcher get() {
        return (CoroutineDispatcher) Preconditions.d(DispatcherModule.INSTANCE.provideSingleThreadDispatcher());
    }
}
