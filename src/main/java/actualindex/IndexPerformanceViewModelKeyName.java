package actualindex;

/**
 * Key of the view model key set; holds the same name as IndexPerformanceViewModelBindingKey.
 */
public abstract class IndexPerformanceViewModelKeyName {
    public static String className = "chart2.StockChartViewModel";
}
