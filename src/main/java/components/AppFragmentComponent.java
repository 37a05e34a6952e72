/*
 * Collects the fragment-scoped injection surface into one abstract type: an abstract inject
 * overload per fragment class, plus final bridges. Each bridge implements one injector interface's
 * method by forwarding to the overload with the same parameter type. Bridge names are whatever
 * each interface declares, so several are plain overloads of one another, told apart only by
 * parameter type. DefaultViewModelFactories.FragmentEntryPoint lets Hilt fetch the view model
 * factory setup for a fragment from this component. A concrete subclass supplies every abstract
 * overload; the bridges are final and stay as written.
 */
package components;

import com.obvevia.premarket.ui.alerts.AlertsFragment;
import com.obvevia.premarket.ui.chart.LandingChartFragment;
import com.obvevia.premarket.ui.company.CompanyFragment;
import com.obvevia.premarket.ui.company.FundsCompanyFragment;
import com.obvevia.premarket.ui.company.news.CompanyNewsFragment;
import com.obvevia.premarket.ui.company.performance.PerformanceFragment;
import com.obvevia.premarket.ui.company.topWarrants.CompanyTopWarrantsFragment;
import com.obvevia.premarket.ui.company.warrants.CompanyWarrantsFragment;
import com.obvevia.premarket.ui.contact.ContactFragment;
import com.obvevia.premarket.ui.detailNews.NewsDetailFragment;
import com.obvevia.premarket.ui.detailWarrant.WarrantDetailFragment;
import com.obvevia.premarket.ui.filter.FilterFragment;
import com.obvevia.premarket.ui.funds.FundsDetailsFragment;
import com.obvevia.premarket.ui.indexDetail.IndexDetailFragment;
import com.obvevia.premarket.ui.indexDetail.actualIndex.IndexPerformanceFragment;
import com.obvevia.premarket.ui.markets.MarketsFragment;
import com.obvevia.premarket.ui.markets.cryptos.CryptoDetailFragment;
import com.obvevia.premarket.ui.markets.cryptos.CryptosFragment;
import com.obvevia.premarket.ui.markets.fx.FxDetailFragment;
import com.obvevia.premarket.ui.markets.fx.FxFragment;
import com.obvevia.premarket.ui.markets.indices.MarketsIndicesFragment;
import com.obvevia.premarket.ui.mostActive.MostActiveFragment;
import com.obvevia.premarket.ui.news.NewsFragment;
import com.obvevia.premarket.ui.phoneDialog.PhoneDialogFragment;
import com.obvevia.premarket.ui.quanoVan.CompanyQuanoVanFragment;
import com.obvevia.premarket.ui.quanoVan.details.MiniFutureDetailsFragment;
import com.obvevia.premarket.ui.quanoVan.filter.QuanoVanFilterFragment;
import com.obvevia.premarket.ui.settings.SettingsFragment;
import com.obvevia.premarket.ui.underluings.UnderlyingListFragment;
import com.obvevia.premarket.ui.underluings.UnderlyingsFragment;
import com.obvevia.premarket.ui.watchlist.WatchlistFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One per fragment. Each fragment's Hilt_ class casts this component to its own injector
 * interface; every injector method leads to the inject overload for that fragment.
 */
public abstract class AppFragmentComponent implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        com.obvevia.premarket.ui.phoneDialog.PhoneDialogInjector,
        injection.PerformanceFragment_GeneratedInjector, productdetail.CompanyFragmentInjector,
        news.GeneratedComponent, injection.CompanyWarrantsFragmentInjector, quanoVan.CompanyQuanoVanCallback,
        di.AlertsFragment_GeneratedInjector, fx.FxComponent, di.FragmentInjector, di.FilterFragmentInjector,
        app.mostactive.ui.MostActiveInjector, product.IndexDetailFragment_GeneratedInjector,
        indices.MarketsIndicesComponent, crypto.CryptosFragmentComponent, di.NewsDetailComponent,
        com.obvevia.premarket.ui.chart.LandingChartFragmentInjector, news.InjectionComponent,
        injectors.MiniFutureDetailsCallback, crypto.CryptoDetailFragmentComponent, fx.FxDetailComponent,
        premarket.viewmodel.UnderlyingListFragmentInjector, injection.SettingsFragmentComponent,
        injection.WatchlistFragment_GeneratedInjector3, app.warrants.FragmentInjector,
        injection.FundsDetailsFragment_GeneratedInjector, common.IndexPerformanceFragment_GeneratedInjector,
        productdetail.FundsCompanyFragmentInjector, premarket.viewmodel.UnderlyingsFragmentInjector,
        injectors.ContactFragmentInjector, injection.WarrantDetailInjector {

    /**
     * Several overloads have no bridge in this class: PhoneDialog, Company, Fx, MostActive,
     * MarketsIndices, FxDetail, UnderlyingList, Settings, FundsCompany and Underlyings. An
     * injector interface that declares inject with one of these exact parameter types is
     * implemented by the abstract method itself, so those signatures must keep the name inject.
     */
    public abstract void inject(PhoneDialogFragment phoneDialogFragment);

    public abstract void inject(PerformanceFragment performanceFragment);

    public abstract void inject(CompanyFragment companyFragment);

    public abstract void inject(NewsFragment newsFragment);

    public abstract void inject(CompanyWarrantsFragment companyWarrantsFragment);

    public abstract void inject(CompanyQuanoVanFragment companyQuanoVanFragment);

    public abstract void inject(AlertsFragment alertsFragment);

    public abstract void inject(FxFragment fxFragment);

    public abstract void inject(MarketsFragment marketsFragment);

    public abstract void inject(FilterFragment filterFragment);

    public abstract void inject(MostActiveFragment mostActiveFragment);

    public abstract void inject(IndexDetailFragment indexDetailFragment);

    public abstract void inject(MarketsIndicesFragment marketsIndicesFragment);

    public abstract void inject(CryptosFragment cryptosFragment);

    public abstract void inject(NewsDetailFragment newsDetailFragment);

    public abstract void inject(LandingChartFragment landingChartFragment);

    public abstract void inject(CompanyNewsFragment companyNewsFragment);

    public abstract void inject(MiniFutureDetailsFragment miniFutureDetailsFragment);

    public abstract void inject(CryptoDetailFragment cryptoDetailFragment);

    public abstract void inject(FxDetailFragment fxDetailFragment);

    public abstract void inject(UnderlyingListFragment underlyingListFragment);

    public abstract void inject(SettingsFragment settingsFragment);

    public abstract void inject(WatchlistFragment watchlistFragment);

    public abstract void inject(QuanoVanFilterFragment quanoVanFilterFragment);

    public abstract void inject(CompanyTopWarrantsFragment companyTopWarrantsFragment);

    public abstract void inject(FundsDetailsFragment fundsDetailsFragment);

    public abstract void inject(IndexPerformanceFragment indexPerformanceFragment);

    public abstract void inject(FundsCompanyFragment fundsCompanyFragment);

    public abstract void inject(UnderlyingsFragment underlyingsFragment);

    public abstract void inject(ContactFragment contactFragment);

    /**
     * Like the others it has no body, so what injecting a WarrantDetailFragment assigns is decided
     * by the concrete subclass.
     */
    public abstract void inject(WarrantDetailFragment warrantDetailFragment);

    /**
     * Each bridge passes the instance it received along unchanged; inject(performanceFragment)
     * resolves to the PerformanceFragment overload because that is the parameter's declared type.
     */
    @Override
    public final void injectPerformanceFragment(PerformanceFragment performanceFragment) {
        inject(performanceFragment);
    }

    @Override
    public final void injectNewsFragment(NewsFragment newsFragment) {
        inject(newsFragment);
    }

    @Override
    public final void injectCompanyWarrantsFragment(CompanyWarrantsFragment companyWarrantsFragment) {
        inject(companyWarrantsFragment);
    }

    /**
     * attachTo is also the name of the MiniFutureDetailsFragment bridge further down; Java keeps
     * both because their parameter types differ, and each forwards to its own inject overload.
     */
    @Override
    public final void attachTo(CompanyQuanoVanFragment companyQuanoVanFragment) {
        inject(companyQuanoVanFragment);
    }

    @Override
    public final void injectAlertsFragment(AlertsFragment alertsFragment) {
        inject(alertsFragment);
    }

    @Override
    public final void injectMarketsFragment(MarketsFragment marketsFragment) {
        inject(marketsFragment);
    }

    @Override
    public final void injectFilterFragment(FilterFragment filterFragment) {
        inject(filterFragment);
    }

    /**
     * One of four injectFragment overloads here, for the IndexDetail, CompanyNews,
     * CompanyTopWarrants and FundsDetails fragments. A call made with an IndexDetailFragment
     * argument lands on this one.
     */
    @Override
    public final void injectFragment(IndexDetailFragment indexDetailFragment) {
        inject(indexDetailFragment);
    }

    @Override
    public final void injectCryptosFragment(CryptosFragment cryptosFragment) {
        inject(cryptosFragment);
    }

    @Override
    public final void injectNewsDetailFragment(NewsDetailFragment newsDetailFragment) {
        inject(newsDetailFragment);
    }

    @Override
    public final void injectLandingChartFragment(LandingChartFragment landingChartFragment) {
        inject(landingChartFragment);
    }

    /**
     * Forwards to inject(CompanyNewsFragment). That fragment's backgroundExecutor field is also a
     * member that CompanyNewsFragmentInjector.injectExecutor assigns directly.
     */
    @Override
    public final void injectFragment(CompanyNewsFragment companyNewsFragment) {
        inject(companyNewsFragment);
    }

    /**
     * The second attachTo, picked over the CompanyQuanoVanFragment one by its
     * MiniFutureDetailsFragment parameter.
     */
    @Override
    public final void attachTo(MiniFutureDetailsFragment miniFutureDetailsFragment) {
        inject(miniFutureDetailsFragment);
    }

    @Override
    public final void injectCryptoDetailFragment(CryptoDetailFragment cryptoDetailFragment) {
        inject(cryptoDetailFragment);
    }

    @Override
    public final void inject3(WatchlistFragment watchlistFragment) {
        inject(watchlistFragment);
    }

    @Override
    public final void injectQuanoVanFilterFragment(QuanoVanFilterFragment quanoVanFilterFragment) {
        inject(quanoVanFilterFragment);
    }

    @Override
    public final void injectFragment(CompanyTopWarrantsFragment companyTopWarrantsFragment) {
        inject(companyTopWarrantsFragment);
    }

    /**
     * FundsDetailsFragment has this injectFragment bridge while FundsCompanyFragment has none
     * here, so each class still needs its own inject overload above.
     */
    @Override
    public final void injectFragment(FundsDetailsFragment fundsDetailsFragment) {
        inject(fundsDetailsFragment);
    }

    @Override
    public final void injectIndexPerformanceFragment(IndexPerformanceFragment indexPerformanceFragment) {
        inject(indexPerformanceFragment);
    }

    @Override
    public final void injectContactFragment(ContactFragment contactFragment) {
        inject(contactFragment);
    }

    /**
     * Because this class is abstract, an interface method left without a bridge compiles here and
     * only fails in the concrete subclass that must implement it.
     */
    @Override
    public final void injectWarrantDetailFragment(WarrantDetailFragment warrantDetailFragment) {
        inject(warrantDetailFragment);
    }
}
