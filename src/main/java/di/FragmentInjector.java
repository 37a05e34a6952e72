package di;

import com.obvevia.premarket.ui.quanoVan.filter.QuanoVanFilterFragment;

/**
 * Member injection of QuanoVanFilterFragment (storage and network state). DaggerAppComponent's fragment component implements it; the Hilt_ base class casts its
 * generated component to it and calls injectQuanoVanFilterFragment once, on attach.
 */
public interface FragmentInjector {
    void injectQuanoVanFilterFragment(QuanoVanFilterFragment fragment);
}
