package productdetail;

import com.obvevia.premarket.ui.company.FundsCompanyFragment;

/**
 * Member injection of FundsCompanyFragment (storage and network state). DaggerAppComponent's fragment component implements it; the Hilt_ base class casts its
 * generated component to it and calls inject once, on attach.
 */
public interface FundsCompanyFragmentInjector {
    void inject(FundsCompanyFragment fragment);
}
