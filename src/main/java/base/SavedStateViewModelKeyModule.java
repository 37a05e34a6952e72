package base;

/**
 * Marks the key as present in the key set.
 */
public abstract class SavedStateViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
