package minifuturesfilter;

/**
 * Key of the view model key set; holds the same name as QuanoVanFilterViewModelBindingKey.
 */
public abstract class QuanoVanFilterViewModelKeyName {
    public static String className = "app.premarket.viewmodel3.PremarketViewModel";
}
