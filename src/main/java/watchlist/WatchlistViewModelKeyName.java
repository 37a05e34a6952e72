package watchlist;

public abstract class WatchlistViewModelKeyName {

    /**
     * Holds the same string as WatchlistViewModelBindingKey.className. The field is not final.
     */
    public static String className = "com.obvevia.premarket.ui.watchlist.WatchlistViewModel";
}
