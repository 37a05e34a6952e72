package di;

import com.obvevia.premarket.ui.markets.MarketsFragment;

/**
 * Hilt_MarketsFragment casts its generated component to this type to inject the Markets fragment;
 * DaggerAppComponent implements it.
 */
public interface FragmentInjector {
    void injectMarketsFragment(MarketsFragment marketsFragment);
}
