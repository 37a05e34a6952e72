/*
 * View binding for a LinearLayout-rooted screen: bind checks the header include and two buttons in
 * nested order and wraps the header in IncludeDisclaimerHeaderBinding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevia.premarket.R;

/**
 * The in-app disclaimer: its header and one button per document. Layout: fragment_disclaimer.
 */
public final class FragmentDisclaimerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeDisclaimerHeaderBinding header;

    @NonNull
    public final Button firstDetailButton;

    @NonNull
    public final Button secondDetailButton;

    private FragmentDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull IncludeDisclaimerHeaderBinding header,
            @NonNull Button firstDetailButton, @NonNull Button secondDetailButton) {
        this.rootView = rootView;
        this.header = header;
        this.firstDetailButton = firstDetailButton;
        this.secondDetailButton = secondDetailButton;
    }

    @NonNull
    public static FragmentDisclaimerBinding bind(@NonNull View rootView) {
        // id holds the last ID tried, so whichever lookup fails, the throw below names it. For
        // example, with the header and first button present but second_detail_button absent, id
        // ends as second_detail_button.
        int id = R.id.header;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            // The header is bound before the buttons are searched, so an error inside the include
            // is raised ahead of a missing button.
            IncludeDisclaimerHeaderBinding headerBinding = IncludeDisclaimerHeaderBinding.bind(header);
            id = R.id.first_detail_button;
            Button firstDetailButton = ViewBindings.findChildViewById(rootView, id);
            if (firstDetailButton != null) {
                id = R.id.second_detail_button;
                Button secondDetailButton = ViewBindings.findChildViewById(rootView, id);
                if (secondDetailButton != null) {
                    // A root that is not a LinearLayout throws ClassCastException here, after all
                    // three lookups succeed.
                    return new FragmentDisclaimerBinding((LinearLayout) rootView, headerBinding, firstDetailButton,
                            secondDetailButton);
                }
            }
        }
        // Reached only when one of the null checks fails; getResourceName gives the
        // package:type/entry form of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
