package di;

import com.obvevia.premarket.ui.filter.FilterActivity;

/**
 * Member injection of FilterActivity (storage and network state). DaggerAppComponent's activity component implements it; the Hilt_ base class casts its
 * generated component to it and calls injectFilterActivity once, when the context is available.
 */
public interface FilterActivityInjector {
    void injectFilterActivity(FilterActivity activity);
}
