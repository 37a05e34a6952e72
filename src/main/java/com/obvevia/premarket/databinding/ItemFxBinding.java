/*
 * Binds one FX or metal rate row: bind looks up four TextViews under a LinearLayout root and hands
 * them to the private constructor, so a caller gets a binding only when every child exists.
 * getRoot returns the same root that was passed to bind. The fields are final and set once, so a
 * binding stays tied to the views it was built from, and a freshly inflated layout needs a new
 * bind call.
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
 * View binding of item_fx.xml: one FX or metal rate.
 */
public final class ItemFxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fxName;

    @NonNull
    public final TextView fxTitle;

    @NonNull
    public final TextView fxLastTraded;

    @NonNull
    public final TextView fxChange;

    private ItemFxBinding(@NonNull LinearLayout rootView, @NonNull TextView fxName, @NonNull TextView fxTitle, @NonNull TextView fxLastTraded, @NonNull TextView fxChange) {
        this.rootView = rootView;
        this.fxName = fxName;
        this.fxTitle = fxTitle;
        this.fxLastTraded = fxLastTraded;
        this.fxChange = fxChange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFxBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this block, and breaking out is the only way to reach
        // the throw below.
        missingId: {
            id = R.id.fxName;
            TextView fxName = ViewBindings.findChildViewById(rootView, id);
            if (fxName == null) {
                break missingId;
            }

            id = R.id.fxTitle;
            TextView fxTitle = ViewBindings.findChildViewById(rootView, id);
            if (fxTitle == null) {
                break missingId;
            }

            id = R.id.fxLastTraded;
            TextView fxLastTraded = ViewBindings.findChildViewById(rootView, id);
            if (fxLastTraded == null) {
                break missingId;
            }

            id = R.id.fxChange;
            TextView fxChange = ViewBindings.findChildViewById(rootView, id);
            if (fxChange == null) {
                break missingId;
            }

            // The cast runs only after all four lookups succeed, so a root that is not a
            // LinearLayout fails here with ClassCastException rather than with the missing-view
            // message.
            return new ItemFxBinding((LinearLayout) rootView, fxName, fxTitle, fxLastTraded, fxChange);
        }
        // For example, if fxTitle is absent, id still equals R.id.fxTitle and the message carries
        // its resource name; fxLastTraded and fxChange are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
