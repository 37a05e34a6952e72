/*
 * Writes the given executor straight into the backgroundExecutor field of a WatchlistFragment,
 * replacing whatever it held before.
 */
package app.watchlist;

import androidx.annotation.NonNull;

import com.obvevia.premarket.ui.watchlist.WatchlistFragment;

import java.util.concurrent.Executor;

public abstract class WatchlistInjector {

    public static void injectExecutor(@NonNull WatchlistFragment fragment, @NonNull Executor executor) {
        fragment.backgroundExecutor = executor;
    }
}
