/*
 * Wraps a Kotlin one-argument function as a LiveData Observer. Each value passed to onChanged is
 * forwarded to the function, and getFunctionDelegate returns that function so wrappers can be
 * compared by it.
 */
package com.obvevia.premarket.ui.underluings;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

 final  class FunctionObserverWrapper implements Observer,FunctionAdapter
{


    private final Function1 function ;


    FunctionObserverWrapper(Function1 function )
    {
        super();
        Intrinsics.checkNotNullParameter(function, "function");
        this.function=function;

    }

    @Override public final Function getFunctionDelegate()
    {
        return function;

    }

    @Override public final void onChanged(Object value)
    {
        function.invoke(value);

    }


    /**
     * Equal only to another object that is both an Observer and a FunctionAdapter around an equal
     * function; hashCode is taken from the same function, which keeps the two consistent.
     */
    @Override public final boolean equals(Object other)
    {
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
        }
        return false;

    }

    @Override public final int hashCode()
    {
        return getFunctionDelegate().hashCode();

    }}
