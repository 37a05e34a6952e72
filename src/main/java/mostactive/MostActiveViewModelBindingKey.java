package mostactive;

public abstract class MostActiveViewModelBindingKey {
    /**
     * Joins the package and the class name with a dot. The field is public and non-final, so any caller can replace
     * it.
     */
    public static String className = "com.obvevia.premarket.ui.mostActive" + "." + "MostActiveViewModel";
}
