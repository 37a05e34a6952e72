package companynews;

/**
 * Marks the key as present in the key set.
 */
public abstract class CompanyNewsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
