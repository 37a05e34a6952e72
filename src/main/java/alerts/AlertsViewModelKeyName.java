package alerts;

/**
 * Key of the view model key set; holds the same name as AlertsViewModelBindingKey.
 */
public abstract class AlertsViewModelKeyName {
    public static String className = "alerts.AlertsViewModel";
}
