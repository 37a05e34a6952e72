package app.watchlist;

public abstract class WatchlistFeatures {

    /**
     * Always returns true, so callers always take the enabled path.
     */
    public static boolean isEnabled() {
        return true;
    }
}
