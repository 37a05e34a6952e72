/*
 * Returns the WorkManager Configuration from WorkConfigModule.INSTANCE, wired to the given
 * HiltWorkerFactory. A null result throws NullPointerException.
 */
package app.di2;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WorkConfigurationFactory implements Factory {
    public static Configuration provideWorkConfiguration(HiltWorkerFactory workerFactory) {
        return (Configuration) Preconditions.checkNotNullFromProvides(
                WorkConfigModule.INSTANCE.createWorkConfiguration(workerFactory));
    }
}
