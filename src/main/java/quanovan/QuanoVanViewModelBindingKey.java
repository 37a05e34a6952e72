/*
 * Holds QuanoVanViewModel's fully qualified class name in a static, non-final string field.
 */
package quanovan;

public abstract class QuanoVanViewModelBindingKey {
    public static String className = "quanovan.QuanoVanViewModel";
}
