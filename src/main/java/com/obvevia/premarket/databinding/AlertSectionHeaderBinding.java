/*
 * Binds the alert header's two parts, a nested toolbar binding and one text view, under a
 * LinearLayout root. bind uses a labelled block: a missing view breaks out with its id, which
 * becomes the exception message. Otherwise the block returns the binding.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvevia.premarket.R;

/**
 * View binding of alert_section_header.xml: the price alert toolbar and the product's last price.
 */
public final class AlertSectionHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MarketsToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextView lastTradedText;

    private AlertSectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull MarketsToolbarLayoutBinding toolbarLayout, @NonNull TextView lastTradedText) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.lastTradedText = lastTradedText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertSectionHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbarLayout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // MarketsToolbarLayoutBinding runs its own lookups here, so a view missing inside the
            // toolbar throws before lastTradedText is checked.
            MarketsToolbarLayoutBinding toolbarLayout = MarketsToolbarLayoutBinding.bind(toolbarLayoutView);

            id = R.id.lastTradedText;
            TextView lastTradedText = ViewBindings.findChildViewById(rootView, id);
            if (lastTradedText == null) {
                break missingId;
            }

            // This cast requires the header layout's root to be a LinearLayout.
            return new AlertSectionHeaderBinding((LinearLayout) rootView, toolbarLayout, lastTradedText);
        }
        // Only a break reaches this line, so id is the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
