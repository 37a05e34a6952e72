/*
 * Sets up the Realm database and the repository over it. createRealmInstance initialises Realm,
 * installs a process-wide default configuration and returns a RealmTransactionRunner. That runner
 * opens instances from the default configuration, so createRealmInstance has to run before any
 * transaction. createRealmRepository wraps a runner and a dispatcher into a RealmProductRepository
 * and clears its cache first.
 */
package app.di2;

import android.content.Context;

import app.repository.Callback;
import app.repository.PremarketDao;
import app.repository.RealmProductRepository;
import kotlin.jvm.internal.Intrinsics;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RealmModule {

    public static final RealmModule INSTANCE = new RealmModule();

    private RealmModule() {
    }

    public final PremarketDao createRealmRepository(
            Callback realmInstance,
            CoroutineDispatcher ioDispatcher
    ) {
        Intrinsics.checkNotNullParameter(realmInstance, "realmInstance");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        RealmProductRepository repository = new RealmProductRepository(realmInstance, ioDispatcher);
        repository.clearCache();
        return repository;
    }

    public final Callback createRealmInstance(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Áp dụng cấu hình Realm mới (schema version)
        Realm.init(context);
        // At schema version 12, deleteRealmIfMigrationNeeded means a schema change that would need
        // migration deletes the stored data instead of failing. Writes are also allowed on the UI
        // thread.
        RealmConfiguration config =
                new RealmConfiguration.Builder()
                        .allowWritesOnUiThread(true)
                        .deleteRealmIfMigrationNeeded()
                        .schemaVersion(12L)
                        .build();
        Realm.setDefaultConfiguration(config);

        return new RealmTransactionRunner();
    }
}
