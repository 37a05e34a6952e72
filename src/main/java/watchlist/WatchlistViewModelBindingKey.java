package watchlist;

public abstract class WatchlistViewModelBindingKey {

    /**
     * Holds the same string as WatchlistViewModelKeyName.className. The field is not final.
     */
    public static String className = "com.obvevia.premarket.ui.watchlist.WatchlistViewModel";
}
