package topwarrants;

/**
 * Key of the view model key set; holds the same name as CompanyTopWarrantsViewModelBindingKey.
 */
public abstract class CompanyTopWarrantsViewModelKeyName {
    public static String className = "app.warrants.WarrantsViewModel";
}
