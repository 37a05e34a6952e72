package fx;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class FxViewModelBindingKey {
    public static String className = "app.market.detail.FxViewModel";
}
