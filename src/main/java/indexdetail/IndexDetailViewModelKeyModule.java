package indexdetail;

/**
 * Marks the key as present in the key set.
 */
public abstract class IndexDetailViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
