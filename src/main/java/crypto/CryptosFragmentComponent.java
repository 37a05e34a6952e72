package crypto;

import com.obvevia.premarket.ui.markets.cryptos.CryptosFragment;

/**
 * Hilt_CryptosFragment casts its generated component to this type to inject the Cryptos fragment;
 * DaggerAppComponent implements it.
 */
public interface CryptosFragmentComponent {
    void injectCryptosFragment(CryptosFragment cryptosFragment);
}
