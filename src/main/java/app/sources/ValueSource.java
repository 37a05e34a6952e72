/*
 * Adds a no-argument get returning Object to h_2 and d6.a_2.
 */
package app.sources;

import app.sources.h_2;

public interface ValueSource extends h_2, d6.a_2 {
    Object get();
}
