package minifuturedetails;

/**
 * Key of the view model key set; holds the same name as MiniFutureDetailsViewModelBindingKey.
 */
public abstract class MiniFutureDetailsViewModelKeyName {
    public static String className = "app.quanovan.detail.QuanoVanDetailViewModel";
}
