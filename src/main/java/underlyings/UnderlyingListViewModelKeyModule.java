package underlyings;

/**
 * Marks the key as present in the key set.
 */
public abstract class UnderlyingListViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
