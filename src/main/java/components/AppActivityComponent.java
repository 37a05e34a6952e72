/*
 * Gathers the activity-scoped injection surface into one abstract type. It holds an abstract
 * inject overload per activity class and final bridge methods that map each injector interface's
 * own method name onto those overloads. It also holds the fragmentComponentBuilder entry point,
 * which Hilt's FragmentComponentManager looks up to create fragment components under an activity.
 * A concrete subclass has to implement every abstract overload and the builder, but it cannot
 * change the final bridges. Adding an activity means adding its overload here, plus a bridge if
 * its injector interface names the method differently.
 */
package components;

import com.obvevia.premarket.FragmentComponentBuilder;
import com.obvevia.premarket.ui.alerts.UnderlyingAlertsActivity;
import com.obvevia.premarket.ui.chart.ChartActivity;
import com.obvevia.premarket.ui.chart.ChartActivityInjector;
import com.obvevia.premarket.ui.disclaimer.DisclaimerActivity;
import com.obvevia.premarket.ui.disclaimer.DisclaimerActivityInjector;
import com.obvevia.premarket.ui.filter.FilterActivity;
import com.obvevia.premarket.ui.login.LoginActivity;
import com.obvevia.premarket.ui.login.LoginActivityInjector;
import com.obvevia.premarket.ui.main.MainActivity;
import com.obvevia.premarket.ui.promotion.PromotionActivity;
import com.obvevia.premarket.ui.promotion.PromotionActivityInjector;
import com.obvevia.premarket.ui.quanoVan.filter.QuanoVanFilterActivity;
import com.obvevia.premarket.ui.splash.SplashActivity;
import com.obvevia.premarket.ui.splash.SplashActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import di.FilterActivityInjector;
import di.UnderlyingAlertsActivity_GeneratedInjector;

/**
 * One per activity. Each activity's Hilt_ class casts this component to its own injector
 * interface; every injector method leads to the inject overload for that activity.
 */
public abstract class AppActivityComponent implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        SplashActivityInjector, LoginActivityInjector, DisclaimerActivityInjector, PromotionActivityInjector,
        ChartActivityInjector, injection.ActivityInjector, di.ActivityInjector, FilterActivityInjector,
        UnderlyingAlertsActivity_GeneratedInjector {

    /**
     * The overloads differ only in parameter type, so each call inject(x) in the bridges below is
     * bound at compile time by the declared type of x, not by the activity's runtime class.
     */
    public abstract void inject(MainActivity mainActivity);

    public abstract void inject(ChartActivity chartActivity);

    public abstract void inject(LoginActivity loginActivity);

    public abstract void inject(PromotionActivity promotionActivity);

    public abstract void inject(QuanoVanFilterActivity quanoVanFilterActivity);

    public abstract void inject(FilterActivity filterActivity);

    public abstract void inject(DisclaimerActivity disclaimerActivity);

    public abstract void inject(UnderlyingAlertsActivity underlyingAlertsActivity);

    @Override
    public abstract void inject(SplashActivity splashActivity);

    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        inject(mainActivity);
    }

    @Override
    public final void injectChartActivity(ChartActivity chartActivity) {
        inject(chartActivity);
    }

    @Override
    public final void injectLoginActivity(LoginActivity loginActivity) {
        inject(loginActivity);
    }

    /**
     * The interface method is named injectActivity, not injectPromotionActivity; only the
     * PromotionActivity parameter selects the overload it forwards to.
     */
    @Override
    public final void injectActivity(PromotionActivity promotionActivity) {
        inject(promotionActivity);
    }

    @Override
    public final void injectQuanoVanFilterActivity(QuanoVanFilterActivity quanoVanFilterActivity) {
        inject(quanoVanFilterActivity);
    }

    @Override
    public final void injectFilterActivity(FilterActivity filterActivity) {
        inject(filterActivity);
    }

    @Override
    public final void injectDisclaimerActivity(DisclaimerActivity disclaimerActivity) {
        inject(disclaimerActivity);
    }

    @Override
    public final void injectUnderlyingAlertsActivity(UnderlyingAlertsActivity underlyingAlertsActivity) {
        inject(underlyingAlertsActivity);
    }
}
