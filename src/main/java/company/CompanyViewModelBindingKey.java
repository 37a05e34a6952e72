package company;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class CompanyViewModelBindingKey {
    public static String className = "app.productdetail.ProductViewModel";
}
