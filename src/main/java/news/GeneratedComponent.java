package news;

import com.obvevia.premarket.ui.news.NewsFragment;

/**
 * Hilt_NewsFragment casts its generated component to this type to inject the News fragment;
 * DaggerAppComponent implements it.
 */
public interface GeneratedComponent {
    void injectNewsFragment(NewsFragment newsFragment);
}
