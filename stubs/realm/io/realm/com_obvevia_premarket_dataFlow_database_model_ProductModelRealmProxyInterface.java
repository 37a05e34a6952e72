// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Realm's annotation processor generates one such
// interface per model class; this one is written by hand with the accessors the model declares.
package io.realm;

public interface com_obvevia_premarket_dataFlow_database_model_ProductModelRealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$isin();

    void realmSet$isin(String value);

    String realmGet$normalizedTitle();

    void realmSet$normalizedTitle(String value);

    String realmGet$ticker();

    void realmSet$ticker(String value);

    String realmGet$title();

    void realmSet$title(String value);

    int realmGet$type();

    void realmSet$type(int value);

    String realmGet$valor();

    void realmSet$valor(String value);
}
