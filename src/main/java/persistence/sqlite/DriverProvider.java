/*
 * Supplies a driver object to callers through a single getter.
 */
package persistence.sqlite;

public interface DriverProvider {
    F0.b_2 getDriver();
}
