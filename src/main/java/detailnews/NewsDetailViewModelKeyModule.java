package detailnews;

/**
 * Marks the key as present in the key set.
 */
public abstract class NewsDetailViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
