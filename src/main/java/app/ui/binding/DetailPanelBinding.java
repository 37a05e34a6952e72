/*
 * Binds the detail_panel layout: a LinearLayout root with two required children, the toolbar
 * layout, bound again through IncludedToolbarBinding, and the title text. getRoot returns the root
 * that bind was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevia.premarket.R;

/**
 * A card-style screen header (layout detail_panel): the toolbar and the title text under it, as
 * the settings screen reads them (cardHeader.toolbarLayout.toolbar, cardHeader.titleText).
 */
public final class DetailPanelBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final IncludedToolbarBinding toolbarLayout;
    @NonNull public final TextView titleText;

    private DetailPanelBinding(@NonNull LinearLayout rootView, @NonNull IncludedToolbarBinding toolbarLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // id is reassigned before the second lookup, so the final exception names the child that
        // failed: toolbar_layout when the first lookup returns null, panel_title_text when the
        // second does.
        int id = R.id.toolbar_layout;
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            // IncludedToolbarBinding.bind casts this view to Toolbar, so a view of another type
            // fails there, before the title is even looked up.
            IncludedToolbarBinding toolbarLayout = IncludedToolbarBinding.bind(toolbar);
            id = R.id.panel_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                return new DetailPanelBinding((LinearLayout) rootView, toolbarLayout, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
