/*
 * Binds the mini-futures fragment layout. bind looks up each include's root under the fragment
 * root and passes it to that include's own bind, then stores the three bindings with the root,
 * which must be a FrameLayout. Lookups run header, content, footer, so the first missing id in
 * that order is the one reported.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obvevia.premarket.R;
import com.obvevia.premarket.databinding.IncludeMiniFutureFilterBarBinding;
import com.obvevia.premarket.databinding.IncludeMiniFuturePanelBinding;
import com.obvevia.premarket.databinding.IncludeToolbarHeaderBinding;
import com.obvevia.premarket.databinding.Views;

/**
 * QuanoVanFragment: the screen header over the company mini-futures page, whose list (panelBinding) and filter bar (footerBinding) it reaches as well.
 * Layout: fragment_mini_futures.
 */
public final class FragmentMiniFuturesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeToolbarHeaderBinding headerBinding;

  @NonNull
  public final IncludeMiniFuturePanelBinding panelBinding;

  @NonNull
  public final IncludeMiniFutureFilterBarBinding footerBinding;

  private FragmentMiniFuturesBinding(@NonNull FrameLayout rootView, @NonNull IncludeToolbarHeaderBinding headerBinding, @NonNull IncludeMiniFuturePanelBinding panelBinding, @NonNull IncludeMiniFutureFilterBarBinding footerBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.panelBinding = panelBinding;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static FragmentMiniFuturesBinding bind(@NonNull View rootView) {
    // Each include is bound as soon as it is found, so anything its own bind throws comes before
    // the later ids are checked.
    IncludeToolbarHeaderBinding headerBinding = IncludeToolbarHeaderBinding.bind(Views.require(rootView, R.id.header_binding));
    // The panel is looked up under R.id.content and the filter bar under R.id.footer, which do not
    // match their field names. Renaming a field leaves its lookup unchanged.
    IncludeMiniFuturePanelBinding panelBinding = IncludeMiniFuturePanelBinding.bind(Views.require(rootView, R.id.content));
    IncludeMiniFutureFilterBarBinding footerBinding = IncludeMiniFutureFilterBarBinding.bind(Views.require(rootView, R.id.footer));
    // The cast throws ClassCastException if the root is not a FrameLayout. It runs only after all
    // three lookups succeed.
    return new FragmentMiniFuturesBinding((FrameLayout) rootView, headerBinding, panelBinding, footerBinding);
  }
}
