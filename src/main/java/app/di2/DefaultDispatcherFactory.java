package app.di2;

import D5.Factory;
import D5.Preconditions;
import app.coroutine.CoroutineDispatcher;

/**
 * Static-only entry point; the dispatcher comes from provideIoDispatcher on each call.
 */
public abstract class DefaultDispatcherFactory implements Factory {
    public static CoroutineDispatcher get() {
        return (CoroutineDispatcher) Preconditions.d(DispatcherModule.INSTANCE.provideIoDispatcher());
    }
}
