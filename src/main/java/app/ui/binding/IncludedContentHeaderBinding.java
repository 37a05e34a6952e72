/*
 * Binds the included_content_header layout: an AppBarLayout root with two required children, the
 * toolbar layout, wrapped in a ToolbarBinding, and the title. The constructor is private, so bind
 * is the only way to build one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obvevia.premarket.R;

/**
 * The header included at the top of many screens (layout included_content_header): an app bar
 * holding the toolbar (toolbarLayout) and the screen title.
 */
public final class IncludedContentHeaderBinding implements ViewBinding {
    @NonNull private final AppBarLayout rootView;
    @NonNull public final ToolbarBinding toolbarLayout;
    @NonNull public final TextView title;

    private IncludedContentHeaderBinding(@NonNull AppBarLayout rootView, @NonNull ToolbarBinding toolbarLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.title = title;
    }

    @NonNull
    public static IncludedContentHeaderBinding bind(@NonNull View rootView) {
        // id is reset before the title lookup, so the exception at the end names the child that
        // was missing: toolbarLayout if the first lookup fails, otherwise title.
        int id = R.id.toolbarLayout;
        View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
        if (toolbarLayout != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarLayout);
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The root is cast to AppBarLayout only after both lookups succeed, so a missing
                // child is reported before a root of another type.
                return new IncludedContentHeaderBinding((AppBarLayout) rootView, toolbarBinding, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }
}
