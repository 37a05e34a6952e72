/*
 * Returns a new ZeroMQ ZContext with one I/O thread from the given NetworkModule, and rejects a
 * null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.zeromq.ZContext;

public abstract class ConcurrencyLimiterFactory implements Factory {
    public static ZContext get(NetworkModule module) {
        return (ZContext) Preconditions.checkNotNullFromProvides(module.createConcurrencyLimiter());
    }
}
