package app.di2;

import androidx.work.Configuration;

import e6.Intrinsics;

public final class WorkConfigModule {

    public static final WorkConfigModule INSTANCE = new WorkConfigModule();

    private WorkConfigModule() {
    }

    /**
     * Only the worker factory is customised; every other WorkManager setting stays at the
     * builder's defaults.
     */
    public final Configuration createWorkConfiguration(f0.a_2 workerFactory) {
        Intrinsics.h(workerFactory, "workerFactory");

        return new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();
    }
}
