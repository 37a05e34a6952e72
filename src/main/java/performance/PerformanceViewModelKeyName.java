package performance;

/**
 * Key of the view model key set; holds the same name as PerformanceViewModelBindingKey.
 */
public abstract class PerformanceViewModelKeyName {
    public static String className = "com.obvevia.premarket.ui.company.performance.PerformanceViewModel";
}
