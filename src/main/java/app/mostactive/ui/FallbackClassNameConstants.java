package app.mostactive.ui;

public abstract class FallbackClassNameConstants {
    /**
     * Starts equal to ClassNameConstants.targetClassName. Both are non-final, so they can diverge
     * at runtime.
     */
    public static String fallbackClassName = "l5" + "." + "h";
}
