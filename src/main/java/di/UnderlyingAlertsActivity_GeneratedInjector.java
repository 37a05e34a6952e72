package di;

import com.obvevia.premarket.ui.alerts.UnderlyingAlertsActivity;

/**
 * Hilt_UnderlyingAlertsActivity casts its generated component to this type to inject the UnderlyingAlerts activity;
 * DaggerAppComponent implements it.
 */
public interface UnderlyingAlertsActivity_GeneratedInjector {
    void injectUnderlyingAlertsActivity(UnderlyingAlertsActivity underlyingAlertsActivity);
}
