package funds;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class FundsDetailsViewModelBindingKey {
    public static String className = "app.premarket.viewmodel.MarketViewModel";
}
