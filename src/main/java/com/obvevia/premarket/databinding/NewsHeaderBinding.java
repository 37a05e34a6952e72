/*
 * Binds the news header: an included toolbar layout and a titleView TextView under a LinearLayout
 * root. bind follows the same path as MarketsContentHeaderBinding. It finds and binds the toolbar
 * first through MarketsToolbarLayoutBinding.bind, then looks up titleView.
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
 * View binding of news_header.xml: a toolbar with the news screen title below it.
 */
public final class NewsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MarketsToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextView titleView;

    private NewsHeaderBinding(@NonNull LinearLayout rootView, @NonNull MarketsToolbarLayoutBinding toolbarLayout, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsHeaderBinding bind(@NonNull View rootView) {
        // id names the lookup in progress, so if titleView is missing it equals R.id.titleView
        // when the exception is built.
        int id;
        missingId: {
            id = R.id.toolbarLayout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // A toolbar container without its Toolbar fails inside this nested bind, before
            // titleView is searched.
            MarketsToolbarLayoutBinding toolbarLayout = MarketsToolbarLayoutBinding.bind(toolbarLayoutView);

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The LinearLayout cast happens last, once both parts are in hand.
            return new NewsHeaderBinding((LinearLayout) rootView, toolbarLayout, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
