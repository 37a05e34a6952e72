package mostactive;

public abstract class MostActiveViewModelKeyName {
    /**
     * Starts equal to MostActiveViewModelBindingKey.className. Both are non-final, so they can diverge
     * at runtime.
     */
    public static String className = "com.obvevia.premarket.ui.mostActive" + "." + "MostActiveViewModel";
}
