package minifuturedetails;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class MiniFutureDetailsViewModelBindingKey {
    public static String className = "app.quanovan.detail.QuanoVanDetailViewModel";
}
