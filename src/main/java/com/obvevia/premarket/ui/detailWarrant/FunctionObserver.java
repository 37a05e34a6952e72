/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each emitted value to
 * the function. Because it also implements FunctionAdapter, equality and hashing follow the
 * wrapped function rather than the adapter instance.
 */
package com.obvevia.premarket.ui.detailWarrant;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Two adapters count as equal when they wrap equal functions, so a second wrapper around the
     * same lambda matches the first.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Hashes the delegate to stay consistent with equals; a null function would throw here.
        return getFunctionDelegate().hashCode();
    }
}
