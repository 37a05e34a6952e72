package fx;

import com.obvevia.premarket.ui.markets.fx.FxDetailFragment;

/**
 * Hilt_FxDetailFragment casts its generated component to this type to inject the FxDetail fragment;
 * DaggerAppComponent implements it.
 */
public interface FxDetailComponent {
    void inject(FxDetailFragment fxDetailFragment);
}
