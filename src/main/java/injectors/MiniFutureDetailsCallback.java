package injectors;

import com.obvevia.premarket.ui.quanoVan.details.MiniFutureDetailsFragment;

/**
 * Member injection of MiniFutureDetailsFragment (storage and network state). DaggerAppComponent's fragment component implements it; the Hilt_ base class casts its
 * generated component to it and calls attachTo once, on attach.
 */
public interface MiniFutureDetailsCallback {
    void attachTo(MiniFutureDetailsFragment fragment);
}
