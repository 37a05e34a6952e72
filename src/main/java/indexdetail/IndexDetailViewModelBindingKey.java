package indexdetail;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class IndexDetailViewModelBindingKey {
    public static String className = "app.product.ProductDetailViewModel";
}
