package premarket.viewmodel;

import com.obvevia.premarket.ui.underluings.UnderlyingsFragment;

/**
 * Member injection of UnderlyingsFragment (storage and network state). DaggerAppComponent's fragment component implements it; the Hilt_ base class casts its
 * generated component to it and calls inject once, on attach.
 */
public interface UnderlyingsFragmentInjector {
    void inject(UnderlyingsFragment fragment);
}
