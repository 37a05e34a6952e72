package di;

import com.obvevia.premarket.ui.alerts.AlertsFragment;

/**
 * Hilt_AlertsFragment casts its generated component to this type to inject the Alerts fragment;
 * DaggerAppComponent implements it.
 */
public interface AlertsFragment_GeneratedInjector {
    void injectAlertsFragment(AlertsFragment alertsFragment);
}
