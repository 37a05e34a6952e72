/*
 * Returns the fragment it was built with. The fragment's ViewModel lazy uses it as the owner,
 * which scopes the ViewModel to that fragment.
 */
package com.obvevia.premarket.ui.company.topWarrants;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
  final Fragment $this_viewModels;

  @Override // kotlin.jvm.functions.Function0
  public final Fragment invoke() {
    return this.$this_viewModels;
  }

  public OwnerProvider(final Fragment $this_viewModels) {
    super(0);
    this.$this_viewModels = $this_viewModels;
  }
}
