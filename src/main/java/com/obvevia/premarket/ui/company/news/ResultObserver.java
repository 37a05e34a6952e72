/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each change to it. Equality and
 * hash come from the wrapped function, so two observers wrapping the same function count as equal,
 * for example when an observer is removed.
 */
package com.obvevia.premarket.ui.company.news;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ResultObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    ResultObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only other function-backed observers can be equal; any other object compares false.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
