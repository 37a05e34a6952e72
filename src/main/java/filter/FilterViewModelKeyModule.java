package filter;

/**
 * Marks the key as present in the key set.
 */
public abstract class FilterViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
