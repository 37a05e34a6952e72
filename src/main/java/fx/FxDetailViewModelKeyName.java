package fx;

/**
 * Key of the view model key set; holds the same name as FxDetailViewModelBindingKey.
 */
public abstract class FxDetailViewModelKeyName {
    public static String className = "app.market.detail.ProductDetailViewModel";
}
