package company;

/**
 * Key of the view model key set; holds the same name as FundsCompanyViewModelBindingKey.
 */
public abstract class FundsCompanyViewModelKeyName {
    public static String className = "app.productdetail.ProductDetailViewModel";
}
