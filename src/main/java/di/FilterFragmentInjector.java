package di;

import com.obvevia.premarket.ui.filter.FilterFragment;

/**
 * Member injection of FilterFragment (storage and network state). DaggerAppComponent's fragment component implements it; the Hilt_ base class casts its
 * generated component to it and calls injectFilterFragment once, on attach.
 */
public interface FilterFragmentInjector {
    void injectFilterFragment(FilterFragment fragment);
}
