/*
 * Adapts a Kotlin one-argument function into a LiveData Observer and forwards each change to that
 * function. Equality and hash code follow the wrapped function, so two adapters around the same
 * function count as one observer.
 */
package com.obvevia.premarket.ui.news;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override // e6.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override // h0.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object object) {
        // Both interfaces are required. Any other observer compares unequal, even if it wraps the
        // same function.
        if ((object instanceof Observer) && (object instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
