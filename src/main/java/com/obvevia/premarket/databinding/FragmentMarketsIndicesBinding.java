/*
 * Binds a ConstraintLayout root to its RecyclerView and TextView children, using the same two ids
 * in the same order as FragmentMarketsCryptosBinding. bind fails with a NullPointerException
 * naming whichever id is absent first.
 */
package com.obvevia.premarket.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout with a RecyclerView and a TextView
 */
public final class FragmentMarketsIndicesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView list;
    public final ConstraintLayout container;
    public final TextView emptyText;

    private FragmentMarketsIndicesBinding(ConstraintLayout rootView, ConstraintLayout container, RecyclerView list,
            TextView emptyText) {
        this.rootView = rootView;
        this.container = container;
        this.list = list;
        this.emptyText = emptyText;
    }

    public static FragmentMarketsIndicesBinding bind(View view) {
        // The root is cast before any lookup; a root of another type throws ClassCastException
        // immediately.
        ConstraintLayout container = (ConstraintLayout) view;
        // Holds the id of the view being looked up, reported if it is missing
        int id = 2131296878;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, 2131296878);
        if (list != null) {
            // Reassigned only after the list is found, so the failure message always names the
            // lookup that returned null.
            id = 2131297102;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(view, 2131297102);
            if (emptyText != null) {
                // The same root object fills both rootView and container.
                return new FragmentMarketsIndicesBinding(container, container, list, emptyText);
            }
        }
        // getResourceName converts the stored numeric id into a readable resource name for the
        // exception.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
