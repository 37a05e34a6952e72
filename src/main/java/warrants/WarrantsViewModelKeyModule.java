package warrants;

/**
 * Marks the key as present in the key set.
 */
public abstract class WarrantsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
