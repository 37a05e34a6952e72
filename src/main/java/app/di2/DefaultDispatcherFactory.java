/*
 * Hands out kotlinx's shared Dispatchers.Default through DispatcherModule.INSTANCE. A null
 * dispatcher would throw NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class DefaultDispatcherFactory implements Factory {
    public static CoroutineDispatcher provideDefaultDispatcher() {
        return (CoroutineDispatcher) Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideDefaultDispatcher());
    }
}
