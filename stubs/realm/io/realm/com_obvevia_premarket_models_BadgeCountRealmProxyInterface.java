// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Realm's annotation processor generates one such
// interface per model class; this one is written by hand with the accessors the model declares.
package io.realm;

public interface com_obvevia_premarket_models_BadgeCountRealmProxyInterface {
    Integer realmGet$count();

    void realmSet$count(Integer value);

    int realmGet$id();

    void realmSet$id(int value);
}
