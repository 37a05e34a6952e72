package company;

/**
 * Marks the key as present in the key set.
 */
public abstract class FundsCompanyViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
