/*
 * Binds an AppBarLayout that holds one Toolbar. MarketsContentHeaderBinding and NewsHeaderBinding
 * call bind on their included toolbarLayout view to reach it.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.obvevia.premarket.R;

/**
 * View binding of markets_toolbar_layout.xml: the toolbar bar of the market screens.
 */
public final class MarketsToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    private MarketsToolbarLayoutBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketsToolbarLayoutBinding bind(@NonNull View rootView) {
        // With a single lookup, id can only be R.id.toolbar when the throw below runs.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast to AppBarLayout only after the toolbar is found, so a root of
            // another type fails with ClassCastException instead of the missing-view message.
            return new MarketsToolbarLayoutBinding((AppBarLayout) rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
