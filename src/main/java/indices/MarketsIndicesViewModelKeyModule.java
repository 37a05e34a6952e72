package indices;

/**
 * Marks the key as present in the key set.
 */
public abstract class MarketsIndicesViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
