/*
 * Returns a coroutine dispatcher backed by a new single-thread executor on each call, via
 * DispatcherModule.INSTANCE, and rejects null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class SingleThreadDispatcherFactory implements Factory {
    public static CoroutineDispatcher provideSingleThreadDispatcher() {
        return (CoroutineDispatcher) Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideSingleThreadDispatcher());
    }
}
