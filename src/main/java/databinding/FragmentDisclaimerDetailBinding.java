/*
 * View binding for a LinearLayout-rooted document page: bind wraps the toolbar include in
 * IncludeDisclaimerHeaderBinding and then requires the web view.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevia.premarket.R;

/**
 * One disclaimer document: the header over the page. Layout: fragment_disclaimer_detail.
 */
public final class FragmentDisclaimerDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeDisclaimerHeaderBinding toolbarInclude;

    @NonNull
    public final WebView webView;

    private FragmentDisclaimerDetailBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeDisclaimerHeaderBinding toolbarInclude, @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbarInclude = toolbarInclude;
        this.webView = webView;
    }

    @NonNull
    public static FragmentDisclaimerDetailBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the throw reports toolbar_include when the
        // include is absent and web_view when only the page is missing.
        int id = R.id.toolbar_include;
        View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
        if (toolbarInclude != null) {
            // Binding the include comes before the web_view lookup, so a failure inside the header
            // surfaces first.
            IncludeDisclaimerHeaderBinding headerBinding = IncludeDisclaimerHeaderBinding.bind(toolbarInclude);
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                return new FragmentDisclaimerDetailBinding((LinearLayout) rootView, headerBinding, webView);
            }
        }
        // Only a failed null check gets here; a root of another type fails earlier, with
        // ClassCastException at the constructor call.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
