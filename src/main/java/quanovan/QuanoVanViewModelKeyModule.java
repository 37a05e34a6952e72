/*
 * Offers one static method, provide, which always returns true and reads no state.
 */
package quanovan;

public abstract class QuanoVanViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
