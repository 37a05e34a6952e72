/*
 * Holds a LinearLayout root with three required TextViews. bind checks the ids in field order
 * inside a labeled block. A null result breaks out, skips the constructor, and falls through to
 * the exception that names that id.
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
 * View binding of index_performance_header.xml: last level, change and time of an index.
 */
public final class IndexPerformanceHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lastTradedText;

    @NonNull
    public final TextView priceChangeText;

    @NonNull
    public final TextView txtDate;

    private IndexPerformanceHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView lastTradedText, @NonNull TextView priceChangeText, @NonNull TextView txtDate) {
        this.rootView = rootView;
        this.lastTradedText = lastTradedText;
        this.priceChangeText = priceChangeText;
        this.txtDate = txtDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndexPerformanceHeaderBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that, after a break, it still holds the id that failed;
        // if only txtDate is missing, id is R.id.txtDate.
        int id;
        missingId: {
            id = R.id.lastTradedText;
            TextView lastTradedText = ViewBindings.findChildViewById(rootView, id);
            if (lastTradedText == null) {
                break missingId;
            }

            id = R.id.priceChangeText;
            TextView priceChangeText = ViewBindings.findChildViewById(rootView, id);
            if (priceChangeText == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all three children are found, so a missing
            // child is reported ahead of a wrong root type.
            return new IndexPerformanceHeaderBinding((LinearLayout) rootView, lastTradedText, priceChangeText, txtDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
