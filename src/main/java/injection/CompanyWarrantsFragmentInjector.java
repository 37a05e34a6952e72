package injection;

import com.obvevia.premarket.ui.company.warrants.CompanyWarrantsFragment;

/**
 * Member injection of CompanyWarrantsFragment and WarrantsFragment (storage and network state). DaggerAppComponent's fragment component implements it; the Hilt_ base class casts its
 * generated component to it and calls injectCompanyWarrantsFragment once, on attach.
 */
public interface CompanyWarrantsFragmentInjector {
    void injectCompanyWarrantsFragment(CompanyWarrantsFragment fragment);
}
