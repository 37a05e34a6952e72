/*
 * Merges 13 interfaces, mostly activity and fragment injectors plus a creation-extras contract and
 * two listeners, into one memberless abstract type, so a single concrete subclass must satisfy all
 * of them and can be passed wherever any of them is expected.
 */
package app.base;

import alerts.AlertsFragmentInjector;

import com.obvevia.premarket.ui.chart.ChartActivityInjector;
import com.obvevia.premarket.ui.disclaimer.DisclaimerActivityInjector;
import com.obvevia.premarket.ui.login.LoginActivityInjector;
import com.obvevia.premarket.ui.promotion.PromotionActivityInjector;
import com.obvevia.premarket.ui.splash.SplashActivityInjector;

import app.dashboard.DashboardFragmentInjector;
import app.premarket.viewmodel3.PremarketViewModel3FragmentInjector;
import app.ticker.ScreenInjector;
import app.viewmodel.DefaultCreationExtras;
import app.di.FragmentComponentManager;
import app.lifecycle.LifecycleInjector;
import warrant.viewmodel.WarrantViewModelInjector;

/**
 * Adding an interface here adds its abstract methods to every concrete subclass.
 */
public abstract class BaseScreen implements
        AlertsFragmentInjector,
        ChartActivityInjector,
        DisclaimerActivityInjector,
        WarrantViewModelInjector,
        LoginActivityInjector,
        DashboardFragmentInjector,
        PremarketViewModel3FragmentInjector,
        PromotionActivityInjector,
        SplashActivityInjector,
        ScreenInjector,
        DefaultCreationExtras.Extras,
        FragmentComponentManager.Listener,
        LifecycleInjector {
}
