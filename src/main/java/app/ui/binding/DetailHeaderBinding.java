/*
 * Binds a CoordinatorLayout root holding an app bar, an included toolbar layout and title and
 * subtitle texts. bind looks each one up in order and resolves the toolbar include through
 * IncludedContentHeaderBinding.bind. It builds an instance only if all four are found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obvevia.premarket.R;

public final class DetailHeaderBinding implements ViewBinding {
    @NonNull private final CoordinatorLayout rootLayout;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final IncludedContentHeaderBinding toolbarInclude;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;

    private DetailHeaderBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar, @NonNull IncludedContentHeaderBinding toolbarInclude, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.toolbarInclude = toolbarInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static DetailHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checks run in field order and stop at the first null; if both appBar and titleText
            // are absent, only appBar is reported.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                View toolbarInclude = ViewBindings.findChildViewById(rootView, id = R.id.toolbarInclude);
                if (toolbarInclude != null) {
                    // Throws on its own if a view inside the included toolbar is missing, with
                    // that inner id in the message.
                    IncludedContentHeaderBinding toolbarIncludeBinding = IncludedContentHeaderBinding.bind(toolbarInclude);
                    TextView titleText = ViewBindings.findChildViewById(rootView, id = R.id.titleText);
                    if (titleText != null) {
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id = R.id.subtitleText);
                        if (subtitleText != null) {
                            return new DetailHeaderBinding((CoordinatorLayout) rootView, appBar, toolbarIncludeBinding, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        // Reached only after a failed check, at which point id names the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
