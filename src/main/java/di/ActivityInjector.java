package di;

import com.obvevia.premarket.ui.quanoVan.filter.QuanoVanFilterActivity;

/**
 * Member injection of QuanoVanFilterActivity (storage and network state). DaggerAppComponent's activity component implements it; the Hilt_ base class casts its
 * generated component to it and calls injectQuanoVanFilterActivity once, when the context is available.
 */
public interface ActivityInjector {
    void injectQuanoVanFilterActivity(QuanoVanFilterActivity activity);
}
