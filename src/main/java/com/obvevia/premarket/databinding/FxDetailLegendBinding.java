/*
 * Wraps an inflated LinearLayout and the three required TextViews found under it, exposing them as
 * final fields. The constructor is private, so bind is the only way to build the object, and bind
 * builds it only after every lookup succeeds. getRoot hands back the same view that bind received.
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
 * View binding of fx_detail_legend.xml: last rate, change and time of an FX or metal rate.
 */
public final class FxDetailLegendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lastTraded;

    @NonNull
    public final TextView priceChange;

    @NonNull
    public final TextView dateTime;

    private FxDetailLegendBinding(@NonNull LinearLayout rootView, @NonNull TextView lastTraded, @NonNull TextView priceChange, @NonNull TextView dateTime) {
        this.rootView = rootView;
        this.lastTraded = lastTraded;
        this.priceChange = priceChange;
        this.dateTime = dateTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FxDetailLegendBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the child that
        // came back null; lastTraded is checked first, so if both lastTraded and dateTime are
        // absent, only lastTraded is named.
        int id;
        missingId: {
            id = R.id.lastTraded;
            TextView lastTraded = ViewBindings.findChildViewById(rootView, id);
            if (lastTraded == null) {
                break missingId;
            }

            id = R.id.priceChange;
            TextView priceChange = ViewBindings.findChildViewById(rootView, id);
            if (priceChange == null) {
                break missingId;
            }

            id = R.id.dateTime;
            TextView dateTime = ViewBindings.findChildViewById(rootView, id);
            if (dateTime == null) {
                break missingId;
            }

            // The root cast runs only after all three children are found, so a missing child is
            // reported before a root of another type could raise ClassCastException.
            return new FxDetailLegendBinding((LinearLayout) rootView, lastTraded, priceChange, dateTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
