package app.watchlist;

public abstract class WatchlistKeys {

    /**
     * Holds the same string as WatchlistTags.FRAGMENT_TAG. The field is not final.
     */
    public static String FRAGMENT_KEY = "com.obvevia.premarket.ui.watchlist.h";
}
