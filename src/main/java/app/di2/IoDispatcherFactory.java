package app.di2;

import D5.Factory;
import D5.Preconditions;
import app.coroutine.CoroutineDispatcher;

/**
 * Static-only entry point; the dispatcher comes from provideDefaultDispatcher on each call.
 */
public abstract class IoDispatcherFactory implements Factory {
    public static CoroutineDispatcher get() {
        return (CoroutineDispatcher) Preconditions.d(DispatcherModule.INSTANCE.provideDefaultDispatcher());
    }
}
