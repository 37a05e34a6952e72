/*
 * Declares a one-argument get and asBuilder, which returns the nested LookupBuilder interface.
 */
package app.sources;

import d6.l_2;

import app.sources.h_2;

public interface LookupSource extends h_2, l_2 {
    LookupBuilder asBuilder();

    Object get(Object obj);

    public interface LookupBuilder extends CombinedSource, l_2 {
    }
}
