/*
 * Joins a_2 and P5.c_2 into one interface without adding members.
 */
package app.sources;

import app.sources.a_2;

public interface CombinedSource extends a_2, P5.c_2 {
}
