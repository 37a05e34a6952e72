package filter;

/**
 * Key of the view model key set; holds the same name as FilterViewModelBindingKey.
 */
public abstract class FilterViewModelKeyName {
    public static String className = "com.obvevia.premarket.ui.filter.FilterViewModel";
}
