package com.obvevia.premarket.ui.indexDetail;

import stdlib.Function;

import functions.Function1;

import e6.FunctionBase;
import e6.Intrinsics;

import owners.LiveDataObserver;

/**
 * Adapts a lambda into a LiveDataObserver that forwards each value to it. Equality and hash come
 * from the wrapped function, so two adapters around the same function count as one observer.
 */
final class ObserverAdapter implements LiveDataObserver, FunctionBase {
    private final Function1 function;

    ObserverAdapter(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LiveDataObserver) || !(obj instanceof FunctionBase)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionBase) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
