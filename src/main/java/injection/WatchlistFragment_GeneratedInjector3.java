package injection;

import com.obvevia.premarket.ui.watchlist.WatchlistFragment;

/**
 * Member injection of WatchlistFragment (its background executor, storage and network state).
 * DaggerAppComponent's fragment component implements it; Hilt_WatchlistFragment casts its generated
 * component to it and calls inject3 once, on attach.
 */
public interface WatchlistFragment_GeneratedInjector3 {
    void inject3(WatchlistFragment fragment);
}
