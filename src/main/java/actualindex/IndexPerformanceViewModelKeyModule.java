package actualindex;

/**
 * Marks the key as present in the key set.
 */
public abstract class IndexPerformanceViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
