package underlyings;

/**
 * Marks the key as present in the key set.
 */
public abstract class UnderlyingsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
