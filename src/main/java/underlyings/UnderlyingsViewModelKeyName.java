package underlyings;

/**
 * Key of the view model key set; holds the same name as UnderlyingsViewModelBindingKey.
 */
public abstract class UnderlyingsViewModelKeyName {
    public static String className = "premarket.viewmodel.FundsViewModel";
}
