// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Only the members the app's code uses are here.
package io.realm;

/** Whether string conditions of a query tell upper from lower case. */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
