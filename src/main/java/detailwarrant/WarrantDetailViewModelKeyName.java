package detailwarrant;

/**
 * Key of the view model key set; holds the same name as WarrantDetailViewModelBindingKey.
 */
public abstract class WarrantDetailViewModelKeyName {
    public static String className = "warrant.detail.WarrantDetailViewModel";
}
