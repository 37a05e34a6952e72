/*
 * Static factories that check the driver and file name arguments and build a SqliteSession. One
 * passes two extra integer settings; the other uses the two-argument constructor.
 */
package persistence.sqlite;

import F0.c_2;

import e6.s_2;

public abstract class SqliteOpener {
    public static final SqlSession openWithParams(c_2 sqlDriver, String str, int i, int i2) {
        s_2.h(sqlDriver, "driver");
        s_2.h(str, "fileName");
        return new SqliteSession(sqlDriver, str, i, i2);
    }

    public static final SqlSession open(c_2 sqlDriver, String str) {
        s_2.h(sqlDriver, "driver");
        s_2.h(str, "fileName");
        return new SqliteSession(sqlDriver, str);
    }
}
