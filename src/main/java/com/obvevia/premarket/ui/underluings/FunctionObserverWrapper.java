package com.obvevia.premarket.ui.underluings;

import P5.Function;

import d6.Function1;

import e6.FunctionAdapter;
import e6.Intrinsics;

import h0.LiveDataObserver;

 /**
  * Adapts a function to a LiveData observer.
  */
 final  class FunctionObserverWrapper implements LiveDataObserver,FunctionAdapter
{


    private final Function1 function ;


    FunctionObserverWrapper(Function1 function )
    {
        super();
        Intrinsics.h(function, "function");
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
     * Equality and hash follow the wrapped function, so wrappers around one function count as the
     * same observer.
     */
    @Override public final boolean equals(Object other)
    {
        if (other instanceof LiveDataObserver && other instanceof FunctionAdapter) {
            return Intrinsics.c(getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
        }
        return false;

    }

    @Override public final int hashCode()
    {
        return getFunctionDelegate().hashCode();

    }}
