/*
 * Binds a header made of an included toolbar layout and a title TextView under a LinearLayout
 * root. bind finds the included container and binds it with MarketsToolbarLayoutBinding.bind, then
 * looks up the title. The toolbar's own child is therefore checked before the title is searched.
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
 * View binding of markets_content_header.xml: a toolbar with the screen title below it.
 */
public final class MarketsContentHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MarketsToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TextView title;

    private MarketsContentHeaderBinding(@NonNull LinearLayout rootView, @NonNull MarketsToolbarLayoutBinding toolbarLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketsContentHeaderBinding bind(@NonNull View rootView) {
        // id keeps the id being looked up, so after a break it names the missing view in the
        // message.
        int id;
        missingId: {
            id = R.id.toolbarLayout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // The nested bind runs its own lookup. If the Toolbar inside is missing, it throws its
            // own exception from MarketsToolbarLayoutBinding, and this method's break path is
            // never reached.
            MarketsToolbarLayoutBinding toolbarLayout = MarketsToolbarLayoutBinding.bind(toolbarLayoutView);

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new MarketsContentHeaderBinding((LinearLayout) rootView, toolbarLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
