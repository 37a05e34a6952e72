/*
 * Binds a row layout rooted at a ConstraintLayout with a label, an icon, a value text and a
 * secondary value text. bind finds the four views under the given root in a fixed order and
 * returns an instance only if all of them exist. The first missing one ends the search with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevia.premarket.R;

/**
 * Each bind call builds a new instance that wraps the views of the rootView it was given; the
 * private constructor leaves bind as the only way to create one.
 */
public final class ListItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final TextView labelText;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView valueText;
    @NonNull public final TextView subValueText;

    private ListItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView labelText, @NonNull ImageView iconImage, @NonNull TextView valueText, @NonNull TextView subValueText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.subValueText = subValueText;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The check order decides what is reported: with labelText and valueText both absent,
            // the message names labelText.
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                id = R.id.iconImage;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.valueText;
                    TextView valueText = ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        id = R.id.subValueText;
                        TextView subValueText = ViewBindings.findChildViewById(rootView, id);
                        if (subValueText != null) {
                            // The cast to ConstraintLayout runs after all lookups, so a root of
                            // another type fails with ClassCastException rather than the
                            // missing-view message.
                            return new ListItemBinding((ConstraintLayout) rootView, labelText, iconImage, valueText, subValueText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
