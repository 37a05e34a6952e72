// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Only the members the app's code uses are here.
package io.realm;

/**
 * Base class of the stored models. In this stand-in every instance is a plain (unmanaged) object.
 */
public abstract class RealmObject implements RealmModel {
    protected RealmObject() {
    }
}
