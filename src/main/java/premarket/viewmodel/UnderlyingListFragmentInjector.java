package premarket.viewmodel;

import com.obvevia.premarket.ui.underluings.UnderlyingListFragment;

/**
 * Member injection of UnderlyingListFragment (storage and network state). DaggerAppComponent's fragment component implements it; the Hilt_ base class casts its
 * generated component to it and calls inject once, on attach.
 */
public interface UnderlyingListFragmentInjector {
    void inject(UnderlyingListFragment fragment);
}
