package injection;

import com.obvevia.premarket.ui.detailWarrant.WarrantDetailFragment;

/**
 * Member injection of WarrantDetailFragment (storage and network state). DaggerAppComponent's fragment component implements it; the Hilt_ base class casts its
 * generated component to it and calls injectWarrantDetailFragment once, on attach.
 */
public interface WarrantDetailInjector {
    void injectWarrantDetailFragment(WarrantDetailFragment fragment);
}
