package app.di2;

import androidx.work.Configuration;

import D5.Factory;
import D5.Preconditions;

/**
 * Each call builds a new Configuration around the given worker factory.
 */
public abstract class WorkConfigurationFactory implements Factory {
    public static Configuration get(f0.a_2 workerFactory) {
        return (Configuration) Preconditions.d(
                WorkConfigModule.INSTANCE.createWorkConfiguration(workerFactory));
    }
}
