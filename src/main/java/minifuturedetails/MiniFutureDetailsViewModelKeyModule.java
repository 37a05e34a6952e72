package minifuturedetails;

/**
 * Marks the key as present in the key set.
 */
public abstract class MiniFutureDetailsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
