/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, handing each new value straight to
 * the function.
 */
package com.obvevia.premarket.ui.settings;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

 final  class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    public final Function getFunctionDelegate() {
        return (Function) this.function;
    }

    public final void onChanged(Object value) {
        function.invoke(value);
    }

    /**
     * Two adapters are equal when they wrap equal functions, and hashCode uses the same delegate,
     * so equals and hashCode stay consistent.
     */
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }

        return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

}
