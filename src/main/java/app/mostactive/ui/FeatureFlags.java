package app.mostactive.ui;

public abstract class FeatureFlags {
    /**
     * Always returns true. No input or state changes the result.
     */
    public static boolean isEnabled() {
        return true;
    }
}
