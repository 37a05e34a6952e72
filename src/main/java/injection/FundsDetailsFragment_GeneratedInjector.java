package injection;

import com.obvevia.premarket.ui.funds.FundsDetailsFragment;

/**
 * Member injection of FundsDetailsFragment (storage and network state). DaggerAppComponent's fragment component implements it; the Hilt_ base class casts its
 * generated component to it and calls injectFragment once, on attach.
 */
public interface FundsDetailsFragment_GeneratedInjector {
    void injectFragment(FundsDetailsFragment fragment);
}
