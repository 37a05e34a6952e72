// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Only the members the app's code uses are here.
package io.realm;

/**
 * Marker for classes that Realm can store. RealmObject implements it.
 */
public interface RealmModel {
}
