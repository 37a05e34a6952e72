/*
 * Supplies the CreationExtras used when a view model is created. It tries the caller-given
 * supplier first, then the owner's default extras, then the empty set.
 */
package com.obvevia.premarket.ui.settings;

import kotlin.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

final class CreationExtrasProvider extends Lambda implements Function0 {

  private final Function0 creationExtrasProvider;
  /**
   * Read only when the supplier is null or yields null, so a supplier that returns extras never
   * forces the owner to resolve.
   */
  private final Lazy ownerLazy;

  CreationExtrasProvider(Function0 function0,Lazy lazy) {
        super(0);
         this.creationExtrasProvider = function0;
        this.ownerLazy = lazy;
    }


    public final CreationExtras invoke() {
        ViewModelStoreOwner ownerLazy;

        Function0 factioryProvider = this.creationExtrasProvider;

        if (factioryProvider != null) {
            CreationExtras extras = (CreationExtras) factioryProvider.invoke();

            if (extras != null) {
                return extras;
            }
        }
        // With a null supplier, as SettingsFragment passes, every call reaches this point and
        // resolves the shared owner.
        ownerLazy = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factory = ownerLazy instanceof HasDefaultViewModelProviderFactory? (HasDefaultViewModelProviderFactory)ownerLazy: null;
        if (factory != null) {
            return factory.getDefaultViewModelCreationExtras();
        }

        // Fallback for an owner that does not offer default extras.
        return CreationExtras.Empty.INSTANCE;
    }
}
