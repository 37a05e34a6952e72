package indexdetail;

/**
 * Key of the view model key set; holds the same name as IndexDetailViewModelBindingKey.
 */
public abstract class IndexDetailViewModelKeyName {
    public static String className = "app.product.ProductDetailViewModel";
}
