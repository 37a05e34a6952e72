package app.di2;

import java.util.concurrent.Executor;

import D5.Factory;
import D5.Preconditions;

/**
 * Each get call creates a new four-thread pool through DispatcherModule.
 */
public abstract class ExecutorFactory implements Factory {
    public static Executor get() {
        return (Executor) Preconditions.d(DispatcherModule.INSTANCE.provideExecutor());
    }
}
