package alerts;

/**
 * Key of the view model map: the name of the class the screen asks the Hilt factory for.
 */
public abstract class AlertsViewModelBindingKey {
    public static String className = "alerts.AlertsViewModel";
}
