/*
 * Declares one callback that receives a non-null WatchlistFragment.
 */
package app.watchlist;

import androidx.annotation.NonNull;

import com.obvevia.premarket.ui.watchlist.WatchlistFragment;

public interface WatchlistFragmentCallback {
    void onWatchlistFragment(@NonNull WatchlistFragment fragment);
}
