/*
 * Binds a CoordinatorLayout tree with seven required children: an app bar, a ConstraintLayout, a
 * plain View, two TextViews, an included header and a RecyclerView. Bind looks them up by id in
 * ascending order and wraps the header in its own binding. It hands everything to the private
 * constructor, or throws a NullPointerException naming the first child it could not find.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class RecyclerListBinding implements androidx.viewbinding.ViewBinding {
    public final AppBarLayout appBar;

    public final ConstraintLayout builderLayout;

    /**
     * Typed as plain View under 2131296508, so no cast is applied. Any view class with that id
     * satisfies the lookup.
     */
    public final View horizontalGuideline;

    /**
     * This field and valueText are both TextViews, found under 2131296594 and 2131297092. Their
     * positions in the constructor call must not be swapped.
     */
    public final TextView keyText;

    public final IncludedContentHeaderBinding header;

    private final CoordinatorLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView valueText;

    /**
     * All eight parameters are positional. Bind passes them in this order, with the root first.
     */
    private RecyclerListBinding(CoordinatorLayout rootView, AppBarLayout appBar,
                             ConstraintLayout builderLayout,
                             View horizontalGuideline, TextView keyText,
                             IncludedContentHeaderBinding header,
                             RecyclerView recyclerView,
                             TextView valueText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.builderLayout = builderLayout;
        this.horizontalGuideline = horizontalGuideline;
        this.keyText = keyText;
        this.header = header;
        this.recyclerView = recyclerView;
        this.valueText = valueText;
    }

    /**
     * Seven nested lookups, each attempted only after the one before succeeds. Because id is
     * updated before every search, a missing RecyclerView leaves id at 2131296877, and that
     * resource is named in the message.
     */
    public static RecyclerListBinding bind(android.view.View rootView) {
        int id = 2131296351;
        AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296351);
        if (appBar != null) {
            id = 2131296446;
            // In this layout 2131296446 must be a ConstraintLayout. The FrameLayout expected under
            // the same id by other bindings would fail this cast.
            ConstraintLayout builderLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296446);
            if (builderLayout != null) {
                id = 2131296508;
                View horizontalGuideline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296508);
                if (horizontalGuideline != null) {
                    id = 2131296594;
                    TextView keyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296594);
                    if (keyText != null) {
                        id = 2131296604;
                        View headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296604);
                        if (headerView != null) {
                            // The nested header binding is built before the last two lookups. It
                            // is discarded if either of them fails.
                            IncludedContentHeaderBinding header = IncludedContentHeaderBinding.bind(headerView);
                            id = 2131296877;
                            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296877);
                            if (recyclerView != null) {
                                id = 2131297092;
                                TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297092);
                                if (valueText != null) {
                                    // The root is cast to CoordinatorLayout only here, once every
                                    // child has been found.
                                    return new RecyclerListBinding((CoordinatorLayout) rootView,
                                            appBar,
                                            builderLayout,
                                            horizontalGuideline, keyText, header,
                                            recyclerView, valueText);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required child view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName converts the last id attempted into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Returns the root given to bind, typed as CoordinatorLayout so callers need no cast.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
