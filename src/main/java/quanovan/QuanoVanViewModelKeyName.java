package quanovan;

public abstract class QuanoVanViewModelKeyName {
    /**
     * Starts with the same value as QuanoVanViewModelBindingKey.className but can change separately.
     */
    public static String className = "quanovan.QuanoVanViewModel";
}
