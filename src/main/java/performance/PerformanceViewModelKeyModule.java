package performance;

/**
 * Marks the key as present in the key set.
 */
public abstract class PerformanceViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
