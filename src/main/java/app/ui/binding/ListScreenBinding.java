/*
 * Binds a CoordinatorLayout tree with three required children: an app bar, a RecyclerView and an
 * included header. Bind finds them by id and wraps the header in its own binding before calling
 * the private constructor. If any one is absent, bind throws a NullPointerException naming its
 * resource instead of returning.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {
    public final AppBarLayout appBar;

    public final RecyclerView recyclerView;

    public final IncludedContentHeaderBinding header;

    private final CoordinatorLayout rootView;

    private ListScreenBinding(CoordinatorLayout rootView, AppBarLayout appBar,
                           RecyclerView recyclerView,
                           IncludedContentHeaderBinding header) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.header = header;
    }

    /**
     * The three lookups run in ascending id order: 2131296351, then 2131296748, then 2131297050.
     * The local id follows them, so if the RecyclerView is missing the message names 2131296748.
     */
    public static ListScreenBinding bind(android.view.View rootView) {
        int id = 2131296351;
        AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296351);
        if (appBar != null) {
            id = 2131296748;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296748);
            if (recyclerView != null) {
                id = 2131297050;
                // The header here uses id 2131297050, which differs from the header ids used by
                // the other bindings in this package.
                View headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297050);
                if (headerView != null) {
                    IncludedContentHeaderBinding header = IncludedContentHeaderBinding.bind(headerView);
                    // This is reached only with all three children found. The root is cast to
                    // CoordinatorLayout at this point and not before.
                    return new ListScreenBinding((CoordinatorLayout) rootView, appBar,
                            recyclerView, header);
                }
            }
        }

        // Reached only when a required child view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
