// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Only the members the app's code uses are here.
package io.realm;

/**
 * Base class of the stored models. An instance made with new is unmanaged; the copies that
 * Realm.copyToRealm stores are managed by their store until they are deleted.
 */
public abstract class RealmObject implements RealmModel {
    /** The store that holds this object, or null while it is unmanaged (transient: not a model field). */
    transient RealmStore store;

    protected RealmObject() {
    }

    /** Deletes this stored object from its store (inside a transaction). */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.delete(this);
    }
}
