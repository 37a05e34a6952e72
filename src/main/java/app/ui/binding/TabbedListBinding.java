/*
 * Binds a ConstraintLayout-rooted layout holding a RecyclerView, a TabLayout and a TextView. bind
 * looks each child up by id and returns a binding only if all three exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public final class TabbedListBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView list;
    public final TextView emptyText;
    public final ConstraintLayout container;
    public final TabLayout tabs;

    private TabbedListBinding(ConstraintLayout rootView, ConstraintLayout container, RecyclerView list,
            TabLayout tabs, TextView emptyText) {
        this.rootView = rootView;
        this.container = container;
        this.list = list;
        this.tabs = tabs;
        this.emptyText = emptyText;
    }

    public static TabbedListBinding bind(View view) {
        // The root cast happens before any lookup, so a view of another type fails with
        // ClassCastException first.
        ConstraintLayout container = (ConstraintLayout) view;
        // Holds the id of the view being looked up, reported if it is missing
        int id = 2131296878;
        RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296878);
        if (list != null) {
            id = 2131296996;
            TabLayout tabs = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296996);
            if (tabs != null) {
                id = 2131297102;
                TextView emptyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297102);
                if (emptyText != null) {
                    // The same root object is passed as both rootView and container, so getRoot()
                    // and container are identical.
                    return new TabbedListBinding(container, container, list, tabs, emptyText);
                }
            }
        }
        // id holds the last lookup attempted, which is the one that returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
