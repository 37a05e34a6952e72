/*
 * Exposes one static method that always returns true.
 */
package watchlist;

public abstract class WatchlistViewModelKeyModule {

    public static boolean provide() {
        return true;
    }
}
