/*
 * Wraps a layout whose root is itself a TextView, so binding is a single cast with no id lookup,
 * and both fields refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
    @NonNull private final TextView rootLayout;
    @NonNull public final TextView textView;

    private TextViewBinding(@NonNull TextView rootLayout, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds in Java; without this check a null root would yield
        // a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        return new TextViewBinding(textView, textView);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootLayout;
    }
}
