package app.di2;

import D5.Factory;
import D5.Preconditions;

/**
 * Each call returns a new instance from createConcurrencyLimiter.
 */
public abstract class ConcurrencyLimiterFactory implements Factory {
    public static b7.c_2 get(NetworkModule module) {
        return (b7.c_2) Preconditions.d(module.createConcurrencyLimiter());
    }
}
