package alerts;

/**
 * Key of the view model key set; holds the same name as UnderlyingAlertsViewModelBindingKey.
 */
public abstract class UnderlyingAlertsViewModelKeyName {
    public static String className = "com.obvevia.premarket.ui.alerts.AlertsViewModel";
}
