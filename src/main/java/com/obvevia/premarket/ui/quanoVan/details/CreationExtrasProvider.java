/*
 * Supplies the CreationExtras that the fragment's view-model lazy passes to its factory. A
 * producer that returns non-null extras is used first. Otherwise the extras come from the lazily
 * resolved store owner, with an empty set as the last fallback.
 */
package com.obvevia.premarket.ui.quanoVan.details;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        // A null producer, as MiniFutureDetailsFragment passes, and a producer that returns null
        // both fall through to the owner's defaults.
        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        }
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory deepDataProcessor = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // Owners without default extras get CreationExtras.Empty rather than null, so the caller
        // always receives an object.
        return deepDataProcessor != null ? deepDataProcessor.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
