package app.mostactive.ui;

public abstract class ClassNameConstants {
    /**
     * Joins "l5" and "h" with a dot. The field is public and non-final, so any caller can replace
     * it.
     */
    public static String targetClassName = "l5" + "." + "h";
}
