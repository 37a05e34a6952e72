// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Only the members the app's code uses are here.
package io.realm;

import android.content.Context;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * One open Realm: access to the store of its configuration until it is closed. Writes go inside
 * executeTransaction.
 */
public class Realm implements Closeable {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.open(configuration);
    }

    /**
     * Must run before any other Realm call. The first call also sets a default configuration; later calls
     * change nothing.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** A new Realm on the default configuration's store; the caller closes it. */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (defaultConfiguration == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            configuration = defaultConfiguration;
        }
        return new Realm(configuration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the transaction as one write: it sees and changes the stored objects, and if it throws, every
     * change it made is undone before the exception goes on.
     */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        if (!configuration.isAllowWritesOnUiThread() && Looper.getMainLooper() != null
                && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Running transactions on the UI thread has been disabled. It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        store.beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            store.cancelTransaction();
            throw e;
        }
        store.commitTransaction();
    }

    /** Stores a copy of the object (and of the objects it links to) and returns the stored copy. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkOpen();
        return store.copyIn(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkOpen();
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add(store.copyIn(object, false));
        }
        return result;
    }

    /**
     * As copyToRealm, but a stored object with the same @PrimaryKey value is overwritten with the object's
     * values. Classes without a primary key are refused.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        return store.copyIn(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkOpen();
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add(store.copyIn(object, true));
        }
        return result;
    }

    /** A copy, stored nowhere, of a stored object and of the objects it links to. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        checkStored(realmObject);
        store.lock.lock();
        try {
            return RealmStore.copyOut(realmObject);
        } finally {
            store.lock.unlock();
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> result = new ArrayList<>();
        store.lock.lock();
        try {
            for (E object : realmObjects) {
                checkStored(object);
                result.add(RealmStore.copyOut(object));
            }
        } finally {
            store.lock.unlock();
        }
        return result;
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.deleteAll(clazz);
    }

    @Override
    public void close() {
        if (store.isInTransaction()) {
            throw new IllegalStateException("Cannot close a Realm that is in a write transaction.");
        }
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkStored(RealmModel object) {
        if (!store.isStoredHere(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    /** The body of a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }
}
