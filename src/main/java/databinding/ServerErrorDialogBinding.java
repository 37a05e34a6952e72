/*
 * Binds a dialog layout rooted at a ConstraintLayout with an action button, a title and a
 * subtitle. bind reads actionButton, messageTitle and messageSubtitle in that order and builds an
 * instance only if all three are found. Otherwise it throws a NullPointerException that names the
 * first missing id.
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

public final class ServerErrorDialogBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final Button actionButton;
    @NonNull public final TextView titleText;
    /**
     * Filled from id messageSubtitle, the one view this binding requires beyond those
     * NoNetworkDialogBinding needs.
     */
    @NonNull public final TextView subtitleText;

    private ServerErrorDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ServerErrorDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.messageTitle;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.messageSubtitle;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        return new ServerErrorDialogBinding((ConstraintLayout) rootView, actionButton, titleText, subtitleText);
                    }
                }
            }
        }
        // Example: a layout with the button and title but no messageSubtitle passes the first two
        // checks and fails here with a message ending in id/messageSubtitle.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
