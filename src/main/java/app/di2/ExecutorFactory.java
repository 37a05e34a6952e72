/*
 * Returns a new four-thread fixed pool from DispatcherModule.INSTANCE as an Executor, and rejects
 * a null result.
 */
package app.di2;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ExecutorFactory implements Factory {
    public static Executor provideExecutor() {
        return (Executor) Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideExecutor());
    }
}
