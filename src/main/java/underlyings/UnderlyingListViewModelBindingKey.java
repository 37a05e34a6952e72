package underlyings;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class UnderlyingListViewModelBindingKey {
    public static String className = "premarket.viewmodel.PremarketViewModel";
}
