/*
 * Binds the FX markets page: a TabLayout, a last-updated TextView and a RecyclerView under a
 * LinearLayout root. bind finds the three ids in order inside a labelled block and throws a
 * NullPointerException naming the first one whose lookup returns null. It has no included layouts,
 * so every field is a plain view returned straight from ViewBindings.findChildViewById.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.obvevia.premarket.R;

/**
 * View binding of fragment_markets_fx.xml: the base currency tabs, the last update time and the rates.
 */
public final class FragmentMarketsFxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Kept as a plain TextView; the binding holds no time value, only the view that shows it.
     */
    @NonNull
    public final TextView tvLastUpdated;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentMarketsFxBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull TextView tvLastUpdated, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tvLastUpdated = tvLastUpdated;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketsFxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvLastUpdated;
            TextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
            if (tvLastUpdated == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null; the LinearLayout cast can
            // still throw ClassCastException.
            return new FragmentMarketsFxBinding((LinearLayout) rootView, tabLayout, tvLastUpdated, recyclerView);
        }
        // Example: with recyclerView missing, tabLayout and tvLastUpdated are found, id is left at
        // R.id.recyclerView and the message ends with id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
