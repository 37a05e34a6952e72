package com.obvevia.premarket.ui.splash;

import d6.Function1;

import e6.FunctionAdapter;
import e6.Intrinsics;

import h0.LiveDataObserver;

import P5.Function;

/**
 * Adapts a function to a LiveData observer.
 */
final  class ObserverFunctionWrapper implements LiveDataObserver,FunctionAdapter
{


    private final Function1 function ;


    ObserverFunctionWrapper(Function1 function )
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
     * Equality and hash follow the wrapped function, so two wrappers around one function count as
     * the same observer.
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
