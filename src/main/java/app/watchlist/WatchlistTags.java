package app.watchlist;

public abstract class WatchlistTags {

    /**
     * Holds the same string as WatchlistKeys.FRAGMENT_KEY. The field is not final.
     */
    public static String FRAGMENT_TAG = "com.obvevia.premarket.ui.watchlist.h";
}
