package topwarrants;

/**
 * Marks the key as present in the key set.
 */
public abstract class CompanyTopWarrantsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
