package fx;

/**
 * Marks the key as present in the key set.
 */
public abstract class FxViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
