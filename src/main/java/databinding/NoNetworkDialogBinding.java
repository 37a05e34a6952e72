/*
 * Binds a dialog layout rooted at a ConstraintLayout with an action button and a title text. bind
 * looks up actionButton, then messageTitle, and throws a NullPointerException naming whichever is
 * missing first.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevia.premarket.R;

public final class NoNetworkDialogBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final Button actionButton;
    /**
     * Filled from id messageTitle; ServerErrorDialogBinding reads the same two ids but also needs
     * messageSubtitle, so a layout meant for this binding does not satisfy that one.
     */
    @NonNull public final TextView titleText;

    private NoNetworkDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    @NonNull
    public static NoNetworkDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.messageTitle;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // The root must be a ConstraintLayout, which this cast checks only after both
                    // views are found.
                    return new NoNetworkDialogBinding((ConstraintLayout) rootView, actionButton, titleText);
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
