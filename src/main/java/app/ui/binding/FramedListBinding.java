/*
 * Binds a CoordinatorLayout tree holding an app bar, a FrameLayout container, an included header,
 * a RecyclerView and a TextView. Bind finds these five required children by id, in ascending id
 * order, and wraps the header in its own binding before constructing the instance. A missing child
 * ends the search and raises a NullPointerException naming that child's resource.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FramedListBinding implements androidx.viewbinding.ViewBinding {
    public final AppBarLayout appBar;

    public final FrameLayout containerFrame;

    /**
     * The header is looked up under 2131296644 here, not under the 2131296604 used by other header
     * bindings in this package. The included view is expected at that id in this layout.
     */
    public final IncludedContentHeaderBinding header;

    public final RecyclerView recyclerView;

    private final CoordinatorLayout rootView;

    public final TextView valueText;

    private FramedListBinding(CoordinatorLayout rootView, AppBarLayout appBar,
                           FrameLayout containerFrame,
                           IncludedContentHeaderBinding header,
                           RecyclerView recyclerView, TextView valueText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.containerFrame = containerFrame;
        this.header = header;
        this.recyclerView = recyclerView;
        this.valueText = valueText;
    }

    /**
     * Each lookup runs only if the previous one succeeded, and id is reassigned first so a failure
     * can be reported. For example, with the app bar and frame present but no view under
     * 2131296644, id stays 2131296644 and the message names that resource.
     */
    public static FramedListBinding bind(android.view.View rootView) {
        int id = 2131296351;
        AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296351);
        if (appBar != null) {
            id = 2131296446;
            // Under 2131296446 this layout must hold a FrameLayout. A ConstraintLayout there would
            // fail this cast with ClassCastException.
            FrameLayout containerFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296446);
            if (containerFrame != null) {
                id = 2131296644;
                View headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296644);
                if (headerView != null) {
                    IncludedContentHeaderBinding header = IncludedContentHeaderBinding.bind(headerView);
                    id = 2131296878;
                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296878);
                    if (recyclerView != null) {
                        id = 2131297114;
                        TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297114);
                        if (valueText != null) {
                            // The root cast runs only after all five children are found.
                            return new FramedListBinding((CoordinatorLayout) rootView,
                                    appBar,
                                    containerFrame,
                                    header,
                                    recyclerView, valueText);
                        }
                    }
                }
            }
        }

        // Reached only when a required child view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Any missing child leads here, because no branch returns early except the successful one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
