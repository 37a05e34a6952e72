/*
 * Turns a fragment into its view binding by binding AppBarSectionsBinding to the fragment's
 * existing root view. The fragment passes an instance of it to its binding delegate as the
 * factory.
 */
package com.obvevia.premarket.ui.company.topWarrants;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.Fragment;

import com.obvevia.premarket.databinding.AppBarSectionsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
  public BindingFactory() {
    super(1);
  }

  /**
   * requireView throws while the fragment has no view, so this only works between view creation
   * and view destruction.
   */
  public final ViewBinding invoke(final Fragment fragment) {
    Intrinsics.checkNotNullParameter(fragment, "fragment");

    return AppBarSectionsBinding.bind(fragment.requireView());
  }

  @Override // kotlin.jvm.functions.Function1
  public Object invoke(final Object fragment) {
    return invoke((Fragment)fragment);
  }
}
