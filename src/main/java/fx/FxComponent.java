package fx;

import com.obvevia.premarket.ui.markets.fx.FxFragment;

/**
 * Hilt_FxFragment casts its generated component to this type to inject the Fx fragment;
 * DaggerAppComponent implements it.
 */
public interface FxComponent {
    void inject(FxFragment fxFragment);
}
