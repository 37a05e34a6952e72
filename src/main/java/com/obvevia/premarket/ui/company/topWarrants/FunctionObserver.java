/*
 * Adapts a Kotlin Function1 to a LiveData Observer so the fragment can pass its handleResource
 * lambda to observe. Each emitted value goes straight to the wrapped function.
 */
package com.obvevia.premarket.ui.company.topWarrants;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

final class FunctionObserver implements Observer, FunctionAdapter {
  private final Function1 function;

  FunctionObserver(final Function1 function) {
    super();

    Intrinsics.checkNotNullParameter(function, "function");

    this.function = function;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(final Object value) {
    this.function.invoke(value);
  }

  /**
   * Equality and hash code follow the wrapped function, so two adapters around the same function
   * compare equal.
   */
  @Override
  public final boolean equals(final Object other) {
    return other instanceof Observer && other instanceof FunctionAdapter && Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final int hashCode() {
    return this.getFunctionDelegate().hashCode();
  }
}
