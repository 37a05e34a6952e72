package app.warrants;

import com.obvevia.premarket.ui.company.topWarrants.CompanyTopWarrantsFragment;

/**
 * Member injection of CompanyTopWarrantsFragment (storage, network state and the background executor). DaggerAppComponent's fragment component implements it; the Hilt_ base class casts its
 * generated component to it and calls injectFragment once, on attach.
 */
public interface FragmentInjector {
    void injectFragment(CompanyTopWarrantsFragment fragment);
}
