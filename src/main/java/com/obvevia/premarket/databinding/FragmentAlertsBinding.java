/*
 * Binds the alerts screen: a nested header binding, a RecyclerView and an empty-state text view
 * under a LinearLayout root. bind looks up each id in order inside a labelled block. A null lookup
 * breaks out and the id left behind names the missing view in a NullPointerException; otherwise
 * the block returns the binding.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvevia.premarket.R;

/**
 * View binding of fragment_alerts.xml: the products with price alerts.
 */
public final class FragmentAlertsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NewsHeaderBinding headerBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    private FragmentAlertsBinding(@NonNull LinearLayout rootView, @NonNull NewsHeaderBinding headerBinding, @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlertsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.headerBinding;
            View headerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (headerBindingView == null) {
                break missingId;
            }
            // This screen reuses NewsHeaderBinding for its header. That bind runs before the list
            // lookup and throws for its own missing views.
            NewsHeaderBinding headerBinding = NewsHeaderBinding.bind(headerBindingView);

            id = R.id.recyclerView;
            // A view with this id that is not a RecyclerView fails the implicit cast with
            // ClassCastException instead of the missing-view message.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // Reached only when all three parts were found; the root must also be a LinearLayout.
            return new FragmentAlertsBinding((LinearLayout) rootView, headerBinding, recyclerView, emptyText);
        }
        // Only a break reaches this line, so id holds the failed lookup, shown as its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
