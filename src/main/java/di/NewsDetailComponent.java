package di;

import com.obvevia.premarket.ui.detailNews.NewsDetailFragment;

/**
 * Hilt_NewsDetailFragment casts its generated component to this type to inject the NewsDetail fragment;
 * DaggerAppComponent implements it.
 */
public interface NewsDetailComponent {
    void injectNewsDetailFragment(NewsDetailFragment newsDetailFragment);
}
