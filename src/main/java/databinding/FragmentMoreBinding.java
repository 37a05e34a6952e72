/*
 * Binds the more screen. bind finds the header include and the menu's RecyclerView under a
 * LinearLayout root and stores them. The local id is reassigned before each lookup, so the
 * exception names whichever lookup came back null first.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.IncludedContentHeaderBinding;

import com.obvevia.premarket.R;

/** Binding of fragment_more: the header and the menu list. */
public final class FragmentMoreBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final IncludedContentHeaderBinding headerBinding;
    @NonNull public final RecyclerView recyclerView;

    private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull IncludedContentHeaderBinding headerBinding, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        int id = R.id.headerBinding;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            // The header is bound before the list is looked up, so anything the header's own bind
            // throws is raised ahead of a missing list.
            IncludedContentHeaderBinding headerBinding = IncludedContentHeaderBinding.bind(header);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new FragmentMoreBinding((LinearLayout) rootView, headerBinding, recyclerView);
            }
        }
        // This line is reached only when a lookup returned null. For example, if the header is
        // found and the list is not, id still holds R.id.recyclerView and the message ends in that
        // resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
