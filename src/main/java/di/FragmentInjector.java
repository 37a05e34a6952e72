package di;

import com.obvevia.premarket.ui.markets.MarketsFragment;
import com.obvevia.premarket.ui.quanoVan.filter.QuanoVanFilterFragment;

/**
 * Member injection of the markets screen (Hilt_MarketsFragment) and of the mini-futures filter
 * (Hilt_QuanoVanFilterFragment): each Hilt_ base casts its generated component to this type and
 * calls its method once, on attach. DaggerAppComponent's fragment component implements it.
 */
public interface FragmentInjector {
    void injectMarketsFragment(MarketsFragment marketsFragment);

    void injectQuanoVanFilterFragment(QuanoVanFilterFragment fragment);
}
