/*
 * Supplies the threads that app work runs on: the two shared kotlinx dispatchers, a fixed pool of
 * four threads, and a dispatcher backed by one thread.
 */
package app.di2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

public final class DispatcherModule {

    public static final DispatcherModule INSTANCE = new DispatcherModule();

    private DispatcherModule() {
    }

    public final Executor provideExecutor() {
        // Every call creates a new pool of four threads. A fifth task submitted while four are
        // running waits in the pool's queue.
        ExecutorService executor = Executors.newFixedThreadPool(4);
        Intrinsics.checkNotNullExpressionValue(executor, "newFixedThreadPool(...)");
        return executor;
    }

    public final CoroutineDispatcher provideDefaultDispatcher() {
        return Dispatchers.getDefault();
    }

    public final CoroutineDispatcher provideIoDispatcher() {
        return Dispatchers.getIO();
    }

    public final CoroutineDispatcher provideSingleThreadDispatcher() {
        // With one thread, tasks sent to this dispatcher run one at a time, in the order they were
        // submitted.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(executor, "newSingleThreadExecutor(...)");
        return ExecutorsKt.from(executor);
    }
}
