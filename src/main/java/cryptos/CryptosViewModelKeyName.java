package cryptos;

/**
 * Key of the view model key set; holds the same name as CryptosViewModelBindingKey.
 */
public abstract class CryptosViewModelKeyName {
    public static String className = "app.crypto.viewmodel.CryptoViewModel";
}
