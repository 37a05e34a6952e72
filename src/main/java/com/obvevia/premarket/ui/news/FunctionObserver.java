package com.obvevia.premarket.ui.news;

import P5.Function;

import d6.Function1;

import e6.FunctionAdapter;
import e6.Intrinsics;

import h0.Observer;

/**
 * Adapts a Function1 to Observer. Equality and hash follow the wrapped function, so two wrappers
 * of one function count as the same observer.
 */
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.h(function, "function");
        this.function = function;
    }

    @Override // e6.FunctionAdapter
    public final Function a() {
        return this.function;
    }

    @Override // h0.Observer
    public final void b(Object obj) {
        this.function.k(obj);
    }

    @Override
    public final boolean equals(Object object) {
        if ((object instanceof Observer) && (object instanceof FunctionAdapter)) {
            return Intrinsics.c(a(), ((FunctionAdapter) object).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
