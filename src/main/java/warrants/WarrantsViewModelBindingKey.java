package warrants;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class WarrantsViewModelBindingKey {
    public static String className = "app.filter.WarrantsViewModel";
}
