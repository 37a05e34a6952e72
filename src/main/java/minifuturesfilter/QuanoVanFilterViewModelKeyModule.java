package minifuturesfilter;

/**
 * Marks the key as present in the key set.
 */
public abstract class QuanoVanFilterViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
