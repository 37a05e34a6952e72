// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Realm's annotation processor generates one such
// interface per model class; this one is written by hand with the accessors the model declares.
package io.realm;

public interface com_obvevia_premarket_dataFlow_database_model_stat_ProductsStatModelRealmProxyInterface {
    int realmGet$eventTypeId();

    void realmSet$eventTypeId(int value);

    int realmGet$productId();

    void realmSet$productId(int value);

    int realmGet$sourceTypeId();

    void realmSet$sourceTypeId(int value);
}
