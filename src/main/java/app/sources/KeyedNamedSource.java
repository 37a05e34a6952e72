/*
 * Adds label, name and item-matching accessors to c_2 and redeclares hashCode.
 */
package app.sources;

import app.sources.c_2;

public interface KeyedNamedSource extends c_2 {
    String getLabel();

    String getName();

    boolean matches(Object item);

    @Override
    int hashCode();
}
