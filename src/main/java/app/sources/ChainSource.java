/*
 * Declares asChainBuilder, which returns the nested ChainBuilder interface, and a two-argument
 * combine method.
 */
package app.sources;

import d6.p_2;

import app.sources.h_2;

public interface ChainSource extends h_2, p_2 {

    public interface ChainBuilder extends CombinedSource, p_2 {
    }

    ChainBuilder asChainBuilder();

    Object combine(Object p1, Object p2);
}
