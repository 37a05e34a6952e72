/*
 * Hands out kotlinx's shared Dispatchers.IO through DispatcherModule.INSTANCE, and throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class IoDispatcherFactory implements Factory {
    public static CoroutineDispatcher provideIoDispatcher() {
        return (CoroutineDispatcher) Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIoDispatcher());
    }
}
