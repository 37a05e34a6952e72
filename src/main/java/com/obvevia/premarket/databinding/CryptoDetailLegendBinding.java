/*
 * Binds three text views of the crypto legend under a LinearLayout root. bind looks them up in
 * field order inside a labelled block. The first id that finds no view breaks out and becomes the
 * NullPointerException message; otherwise the block returns the finished binding.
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
 * View binding of crypto_detail_legend.xml: last price, change and time of a crypto currency.
 */
public final class CryptoDetailLegendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lastTradedView;

    @NonNull
    public final TextView changeView;

    @NonNull
    public final TextView dateView;

    private CryptoDetailLegendBinding(@NonNull LinearLayout rootView, @NonNull TextView lastTradedView, @NonNull TextView changeView, @NonNull TextView dateView) {
        this.rootView = rootView;
        this.lastTradedView = lastTradedView;
        this.changeView = changeView;
        this.dateView = dateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CryptoDetailLegendBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still names the view that was missing.
        int id;
        missingId: {
            id = R.id.lastTradedView;
            // findChildViewById returns null when no descendant of the root has this id, which
            // leads to the break below.
            TextView lastTradedView = ViewBindings.findChildViewById(rootView, id);
            if (lastTradedView == null) {
                break missingId;
            }

            id = R.id.changeView;
            TextView changeView = ViewBindings.findChildViewById(rootView, id);
            if (changeView == null) {
                break missingId;
            }

            id = R.id.dateView;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            // Reached only when all three views exist; a root that is not a LinearLayout fails the
            // cast here.
            return new CryptoDetailLegendBinding((LinearLayout) rootView, lastTradedView, changeView, dateView);
        }
        // Only a break reaches this line, so the message always names a real id from the lookups
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
