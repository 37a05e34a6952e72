package com.obvevia.premarket.ui.base;

import P5.c_2;

import d6.l_2;

import e6.m_2;
import e6.s_2;

import h0.u_2;

/**
 * Equality and hash follow the wrapped function, so two wrappers of the same function are equal.
 */
final class FunctionObserver implements u_2, m_2 {
    private final l_2 function;

    FunctionObserver(l_2 function) {
        s_2.h(function, "function");
        this.function = function;
    }

    @Override
    public final c_2 a() {
        return this.function;
    }

    @Override
    public final void b(Object obj) {
        this.function.k(obj);
    }

    /**
     * Only objects implementing both interfaces can be equal.
     */
    public final boolean equals(Object obj) {
        if ((obj instanceof u_2) && (obj instanceof m_2)) {
            return s_2.c(a(), ((m_2) obj).a());
        }
        return false;
    }

    public final int hashCode() {
        return a().hashCode();
    }
}
