package detailwarrant;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class WarrantDetailViewModelBindingKey {
    public static String className = "warrant.detail.WarrantDetailViewModel";
}
