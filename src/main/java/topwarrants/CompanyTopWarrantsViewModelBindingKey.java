package topwarrants;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class CompanyTopWarrantsViewModelBindingKey {
    public static String className = "app.warrants.WarrantsViewModel";
}
