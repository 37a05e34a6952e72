package funds;

/**
 * Marks the key as present in the key set.
 */
public abstract class FundsDetailsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
