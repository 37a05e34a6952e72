package cryptos;

/**
 * Marks the key as present in the key set.
 */
public abstract class CryptoDetailViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
