package detailwarrant;

/**
 * Marks the key as present in the key set.
 */
public abstract class WarrantDetailViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
