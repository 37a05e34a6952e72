package alerts;

/**
 * Marks the key as present in the key set.
 */
public abstract class UnderlyingAlertsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
