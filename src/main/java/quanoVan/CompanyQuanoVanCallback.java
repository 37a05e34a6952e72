package quanoVan;

import com.obvevia.premarket.ui.quanoVan.CompanyQuanoVanFragment;

/**
 * Implemented by code that must be connected to a CompanyQuanoVanFragment.
 */
public interface CompanyQuanoVanCallback {
  void attachTo(CompanyQuanoVanFragment fragment);
}
