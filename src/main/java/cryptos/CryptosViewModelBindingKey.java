package cryptos;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class CryptosViewModelBindingKey {
    public static String className = "app.crypto.viewmodel.CryptoViewModel";
}
