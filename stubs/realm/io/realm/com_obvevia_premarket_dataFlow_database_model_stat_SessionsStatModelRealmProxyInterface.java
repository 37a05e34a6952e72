// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Realm's annotation processor generates one such
// interface per model class; this one is written by hand with the accessors the model declares.
package io.realm;

public interface com_obvevia_premarket_dataFlow_database_model_stat_SessionsStatModelRealmProxyInterface {
    String realmGet$connectionType();

    void realmSet$connectionType(String value);

    long realmGet$endTime();

    void realmSet$endTime(long value);

    long realmGet$startTime();

    void realmSet$startTime(long value);
}
