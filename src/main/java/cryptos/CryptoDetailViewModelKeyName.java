package cryptos;

/**
 * Key of the view model key set; holds the same name as CryptoDetailViewModelBindingKey.
 */
public abstract class CryptoDetailViewModelKeyName {
    public static String className = "app.crypto.viewmodel.ProductDetailViewModel";
}
