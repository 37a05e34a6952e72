package com.obvevia.premarket.ui.disclaimer;

import P5.c_2;

import d6.l_2;

import e6.m_2;
import e6.s_2;

import h0.u_2;

/**
 * Adapts a function to an observer. Equality and hash go by the wrapped function, so two wrappers
 * of the same function compare equal.
 */
final class FunctionObserver implements u_2, m_2 {

    private final l_2 function;

    FunctionObserver(l_2 function) {
        s_2.h(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if ((obj instanceof u_2) && (obj instanceof m_2)) {
            equal = s_2.c(a(), ((m_2) obj).a());
        }
        return equal;
    }

    @Override
    public final c_2 a() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }

    @Override
    public final void b(Object obj) {
        this.function.k(obj);
    }
}
