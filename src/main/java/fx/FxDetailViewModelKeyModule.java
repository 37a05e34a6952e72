package fx;

/**
 * Marks the key as present in the key set.
 */
public abstract class FxDetailViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
