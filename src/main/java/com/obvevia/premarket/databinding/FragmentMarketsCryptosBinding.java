/*
 * Binds a ConstraintLayout-rooted list screen: a RecyclerView plus a TextView. bind requires both
 * children and otherwise throws a NullPointerException naming the missing id.
 */
package com.obvevia.premarket.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentMarketsCryptosBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView list;
    public final TextView emptyText;
    public final ConstraintLayout container;

    private FragmentMarketsCryptosBinding(ConstraintLayout rootView, ConstraintLayout container, RecyclerView list,
            TextView emptyText) {
        this.rootView = rootView;
        this.container = container;
        this.list = list;
        this.emptyText = emptyText;
    }

    public static FragmentMarketsCryptosBinding bind(View view) {
        // The cast precedes both lookups, so a wrong root type fails with ClassCastException
        // before any NullPointerException.
        ConstraintLayout container = (ConstraintLayout) view;
        // Holds the id of the view being looked up, reported if it is missing
        int id = 2131296878;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, 2131296878);
        if (list != null) {
            // Set before the TextView lookup so a failure there is not reported under the
            // RecyclerView's id.
            id = 2131297102;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(view, 2131297102);
            if (emptyText != null) {
                // The root is passed as both rootView and container.
                return new FragmentMarketsCryptosBinding(container, container, list, emptyText);
            }
        }
        // If the list is missing, id still holds the list's id, because the TextView is never
        // looked up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
