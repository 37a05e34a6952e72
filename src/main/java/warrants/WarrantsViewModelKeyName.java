package warrants;

/**
 * Key of the view model key set; holds the same name as WarrantsViewModelBindingKey.
 */
public abstract class WarrantsViewModelKeyName {
    public static String className = "app.filter.WarrantsViewModel";
}
