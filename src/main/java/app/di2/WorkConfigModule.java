/*
 * Builds a WorkManager Configuration whose worker factory is the given HiltWorkerFactory, so
 * workers are created through it instead of WorkManager's default factory.
 */
package app.di2;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import kotlin.jvm.internal.Intrinsics;

public final class WorkConfigModule {

    public static final WorkConfigModule INSTANCE = new WorkConfigModule();

    private WorkConfigModule() {
    }

    public final Configuration createWorkConfiguration(HiltWorkerFactory workerFactory) {
        Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");

        return new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();
    }
}
