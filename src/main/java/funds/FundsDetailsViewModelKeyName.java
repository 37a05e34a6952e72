package funds;

/**
 * Key of the view model key set; holds the same name as FundsDetailsViewModelBindingKey.
 */
public abstract class FundsDetailsViewModelKeyName {
    public static String className = "app.premarket.viewmodel.MarketViewModel";
}
