/*
 * Wraps an owner producer and casts its result to ViewModelStoreOwner. The fragment evaluates it
 * through an unsynchronized lazy, and a result that is not an owner fails with ClassCastException.
 */
package com.obvevia.premarket.ui.company.topWarrants;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
  final Function0 $ownerProducer;

  @Override // kotlin.jvm.functions.Function0
  public final ViewModelStoreOwner invoke() {
    return (ViewModelStoreOwner)this.$ownerProducer.invoke();
  }

  public StoreOwnerProvider(final Function0 $ownerProducer) {
    super(0);
    this.$ownerProducer = $ownerProducer;
  }
}
