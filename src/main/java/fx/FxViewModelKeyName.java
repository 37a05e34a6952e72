package fx;

/**
 * Key of the view model key set; holds the same name as FxViewModelBindingKey.
 */
public abstract class FxViewModelKeyName {
    public static String className = "app.market.detail.FxViewModel";
}
