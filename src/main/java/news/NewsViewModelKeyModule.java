package news;

/**
 * Marks the key as present in the key set.
 */
public abstract class NewsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
