package cryptos;

/**
 * Marks the key as present in the key set.
 */
public abstract class CryptosViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
