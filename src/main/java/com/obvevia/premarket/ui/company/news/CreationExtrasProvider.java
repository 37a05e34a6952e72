/*
 * Supplies the CreationExtras for building the news view model. An explicit producer wins if it
 * returns non-null extras; otherwise the store owner's default extras are used, and failing that
 * the empty set. CompanyNewsFragment passes null as the producer, so there it always takes the
 * owner path.
 */
package com.obvevia.premarket.ui.company.news;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 ownerProvider;
    final Lazy viewModelOwner;

    public CreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.ownerProvider = function0;
        this.viewModelOwner = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        if (ownerProvider != null) {
            CreationExtras extras = (CreationExtras) ownerProvider.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // Reading the lazy resolves the shared owner on first use. An owner that has no default
        // factory gets CreationExtras.Empty.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) viewModelOwner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner =
                owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner
                        : null;

        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            return CreationExtras.Empty.INSTANCE;
        }
    }
}
