package crypto;

import com.obvevia.premarket.ui.markets.cryptos.CryptoDetailFragment;

/**
 * Hilt_CryptoDetailFragment casts its generated component to this type to inject the CryptoDetail fragment;
 * DaggerAppComponent implements it.
 */
public interface CryptoDetailFragmentComponent {
    void injectCryptoDetailFragment(CryptoDetailFragment cryptoDetailFragment);
}
