package underlyings;

/**
 * Key of the view model key set; holds the same name as UnderlyingListViewModelBindingKey.
 */
public abstract class UnderlyingListViewModelKeyName {
    public static String className = "premarket.viewmodel.PremarketViewModel";
}
