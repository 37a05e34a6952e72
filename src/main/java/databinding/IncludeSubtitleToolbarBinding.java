/*
 * Binds the toolbar row. bind finds a Toolbar and a subtitle TextView under a LinearLayout root
 * and stores them. IncludeDisclaimerHeaderBinding.bind calls it on its toolbar_layout include.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevia.premarket.R;

/**
 * The toolbar row of a disclaimer header with the subtitle under it. Layout: include_subtitle_toolbar.
 */
public final class IncludeSubtitleToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView subtitle;

    private IncludeSubtitleToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
    }

    @NonNull
    public static IncludeSubtitleToolbarBinding bind(@NonNull View rootView) {
        int id = R.id.toolbar;
        // The result is cast to the androidx Toolbar on assignment. A view of another class under
        // R.id.toolbar therefore throws ClassCastException, not the missing-view exception.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                return new IncludeSubtitleToolbarBinding((LinearLayout) rootView, toolbar, subtitle);
            }
        }
        // For example, if the toolbar is present and the subtitle is absent, id stays at
        // R.id.subtitle, so the message ends in ":id/subtitle".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
