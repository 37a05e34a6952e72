/*
 * Binds a screen with a CoordinatorLayout root holding an app bar, a WebView and an included
 * toolbar. bind finds the app bar and the WebView, then binds the toolbar include through
 * IncludedContentHeaderBinding. It returns an instance only when all are present; otherwise a
 * NullPointerException names the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obvevia.premarket.R;

public final class WebPageBinding2 implements ViewBinding {
    @NonNull private final CoordinatorLayout rootLayout;
    @NonNull public final AppBarLayout appBar;
    /**
     * Holds the WebView found by id webView; nothing here configures it or loads content.
     */
    @NonNull public final WebView webView;
    @NonNull public final IncludedContentHeaderBinding toolbarInclude;

    private WebPageBinding2(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar, @NonNull WebView webView, @NonNull IncludedContentHeaderBinding toolbarInclude) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.webView = webView;
        this.toolbarInclude = toolbarInclude;
    }

    @NonNull
    public static WebPageBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = R.id.webView;
                WebView webView = ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    View toolbarInclude = ViewBindings.findChildViewById(rootView, id = R.id.toolbarInclude);
                    if (toolbarInclude != null) {
                        // The last step; a view missing inside the toolbar include makes this call
                        // throw with that inner id rather than toolbarInclude.
                        IncludedContentHeaderBinding toolbarIncludeBinding = IncludedContentHeaderBinding.bind(toolbarInclude);
                        return new WebPageBinding2((CoordinatorLayout) rootView, appBar, webView, toolbarIncludeBinding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
