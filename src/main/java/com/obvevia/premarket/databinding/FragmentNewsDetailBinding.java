/*
 * Binds the news detail layout: a LinearLayout root with a toolbar and three texts for date,
 * headline and body. bind looks the four ids up in a loop over one array and stores each hit in
 * the same slot of a parallel array, then casts each slot to its typed field.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvevia.premarket.R;

/**
 * View binding of fragment_news_detail.xml: one news item.
 */
public final class FragmentNewsDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView headline;

    @NonNull
    public final TextView text;

    private FragmentNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView date, @NonNull TextView headline, @NonNull TextView text) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.date = date;
        this.headline = headline;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
        // Order matters: views[0] to views[3] are cast below in this same order, so the toolbar
        // must stay first and the texts must keep the date, headline, text order.
        int[] ids = {R.id.news_detail_toolbar, R.id.news_detail_date, R.id.news_detail_headline, R.id.news_detail_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The first null ends the loop by throwing and names that id; later ids are never
                // looked up.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new FragmentNewsDetailBinding((LinearLayout) rootView, (Toolbar) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3]);
    }
}
