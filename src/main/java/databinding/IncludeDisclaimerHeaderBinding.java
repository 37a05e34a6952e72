/*
 * Binds the disclaimer header. bind finds the toolbar include and the title TextView under a
 * LinearLayout root and binds the include through IncludeSubtitleToolbarBinding.bind. The first
 * missing id is reported.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevia.premarket.R;

/**
 * Header of the disclaimer screens: the toolbar row and the title. Layout: include_disclaimer_header.
 */
public final class IncludeDisclaimerHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeSubtitleToolbarBinding toolbarLayout;

    @NonNull
    public final TextView title;

    private IncludeDisclaimerHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeSubtitleToolbarBinding toolbarLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.title = title;
    }

    @NonNull
    public static IncludeDisclaimerHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.toolbar_layout;
        View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
        if (toolbarLayout != null) {
            // The nested bind runs before the title is checked. If R.id.toolbar or R.id.subtitle
            // is missing, it throws its own NullPointerException, so an incomplete toolbar is
            // reported even when the title is also absent. The include root must itself be a
            // LinearLayout.
            IncludeSubtitleToolbarBinding toolbarBinding = IncludeSubtitleToolbarBinding.bind(toolbarLayout);
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new IncludeDisclaimerHeaderBinding((LinearLayout) rootView, toolbarBinding, title);
            }
        }
        // id holds R.id.toolbar_layout or R.id.title, whichever lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
