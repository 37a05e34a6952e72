package company;

/**
 * Key of the view model key set; holds the same name as CompanyViewModelBindingKey.
 */
public abstract class CompanyViewModelKeyName {
    public static String className = "app.productdetail.ProductViewModel";
}
