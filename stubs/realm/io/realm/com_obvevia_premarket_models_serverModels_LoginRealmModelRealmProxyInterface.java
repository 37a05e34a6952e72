// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Realm's annotation processor generates one such
// interface per model class; this one is written by hand with the accessors the model declares.
package io.realm;

public interface com_obvevia_premarket_models_serverModels_LoginRealmModelRealmProxyInterface {
    String realmGet$accessToken();

    void realmSet$accessToken(String value);

    String realmGet$tokenType();

    void realmSet$tokenType(String value);

    String realmGet$role();

    void realmSet$role(String value);

    String realmGet$issued();

    void realmSet$issued(String value);

    String realmGet$expires();

    void realmSet$expires(String value);

    long realmGet$expiresIn();

    void realmSet$expiresIn(long value);

    int realmGet$index();

    void realmSet$index(int value);
}
