package app.di2;

import android.content.Context;

import app.repository.Callback;
import app.repository.PremarketDao;
import app.repository.RealmProductRepository;
import e6.Intrinsics;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import app.coroutine.CoroutineDispatcher;

public final class RealmModule {

    public static final RealmModule INSTANCE = new RealmModule();

    private RealmModule() {
    }

    /**
     * clearCache runs on every new repository before it is returned, so callers always receive one
     * whose cache has been emptied.
     */
    public final PremarketDao createRealmRepository(
            Callback realmInstance,
            CoroutineDispatcher ioDispatcher
    ) {
        Intrinsics.h(realmInstance, "realmInstance");
        Intrinsics.h(ioDispatcher, "ioDispatcher");
        RealmProductRepository repository = new RealmProductRepository(realmInstance, ioDispatcher);
        repository.clearCache();
        return repository;
    }

    public final Callback createRealmInstance(Context context) {
        Intrinsics.h(context, "context");

        // Áp dụng cấu hình Realm mới (schema version)
        Realm.init(context);
        // Realm.init above must run before this configuration is built. The schema version is
        // checked against the one on disk, so changes to persisted models go with a new value
        // here.
        RealmConfiguration config =
                new RealmConfiguration.Builder()
                        .a(true)
                        .c()
                        .schemaVersion(12L)
                        .b();
        Realm.j1(config);

        // The runner keeps no Realm reference; each execute call handles its own instance.
        return new RealmTransactionRunner();
    }
}
