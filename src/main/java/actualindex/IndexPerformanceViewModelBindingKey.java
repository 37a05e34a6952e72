package actualindex;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class IndexPerformanceViewModelBindingKey {
    public static String className = "chart2.StockChartViewModel";
}
