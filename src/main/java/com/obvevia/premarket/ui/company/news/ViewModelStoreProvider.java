/*
 * Returns the ViewModelStore of the lazily resolved owner, which is the store that holds the news
 * view model. Its first call also resolves the lazy that the other providers share.
 */
package com.obvevia.premarket.ui.company.news;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy viewModelOwner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.viewModelOwner = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) viewModelOwner.getValue()).getViewModelStore();
    }
}
