/*
 * View binding for a FrameLayout-rooted list screen; bind resolves its two children through
 * Views.require, and getRoot returns the original root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.obvevia.premarket.R;
import com.obvevia.premarket.databinding.Views;

/**
 * CompanyNewsFragment: the news list and the text shown when there is none.
 * Layout: fragment_company_news.
 */
public final class FragmentCompanyNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtNoNews;

  private FragmentCompanyNewsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView txtNoNews) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.txtNoNews = txtNoNews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static FragmentCompanyNewsBinding bind(@NonNull View rootView) {
    // The recycler is looked up first, so when both views are missing the error names
    // recycler_view.
    RecyclerView recyclerView = Views.require(rootView, R.id.recycler_view);
    TextView txtNoNews = Views.require(rootView, R.id.txt_no_news);
    // The root cast runs only after both lookups succeed; a root that is not a FrameLayout throws
    // ClassCastException rather than the missing-view error.
    return new FragmentCompanyNewsBinding((FrameLayout) rootView, recyclerView, txtNoNews);
  }
}
