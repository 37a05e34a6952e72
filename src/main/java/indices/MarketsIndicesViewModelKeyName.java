package indices;

/**
 * Key of the view model key set; holds the same name as MarketsIndicesViewModelBindingKey.
 */
public abstract class MarketsIndicesViewModelKeyName {
    public static String className = "app.premarket.viewmodel2.MarketViewModel";
}
