/*
 * Binds one index tile whose root is a FrameLayout: bind looks up a LinearLayout container and
 * five TextViews in a fixed order and passes them to the private constructor. Lookup stops at the
 * first missing view and throws, so a partly filled binding is never built. getRoot hands back the
 * FrameLayout, and the public final fields let callers set the tile's texts without further
 * lookups.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvevia.premarket.R;

/**
 * View binding of item_market_index.xml: one index tile.
 */
public final class ItemMarketIndexBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtTime;

    private ItemMarketIndexBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentContainer, @NonNull TextView changeText, @NonNull TextView timeText, @NonNull TextView statusText, @NonNull TextView txtDate, @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.changeText = changeText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.txtDate = txtDate;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketIndexBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break it is the id of the first view that
        // was not found.
        int id;
        missingId: {
            // The order of these six lookups sets which id is reported when several views are
            // missing, because the earliest in this sequence wins.
            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.changeText;
            TextView changeText = ViewBindings.findChildViewById(rootView, id);
            if (changeText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // The cast to FrameLayout happens only once all six children are found, so a root of
            // another type fails here with ClassCastException.
            return new ItemMarketIndexBinding((FrameLayout) rootView, contentContainer, changeText, timeText, statusText, txtDate, txtTime);
        }
        // Example: with contentContainer present but changeText absent, the block breaks at the
        // second lookup and id is R.id.changeText; the later four views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
