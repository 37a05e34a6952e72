/*
 * Adapts a no-argument provider by casting its result to ViewModelStoreOwner; any other result
 * throws ClassCastException when invoked.
 */
package com.obvevia.premarket.ui.markets.cryptos;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerProvider extends Lambda implements Function0 {
   final Function0 provider;

   public OwnerProvider(Function0 provider) {
      super(0);
      this.provider = provider;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.provider.invoke();
   }
}
