// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Only the members the app's code uses are here.
package io.realm.internal;

/**
 * Implemented by Realm's generated proxy subclasses of managed objects. This stand-in generates no
 * proxies, so no class implements it and the models' "instanceof RealmObjectProxy" checks are false.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
