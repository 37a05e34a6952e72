/*
 * Collects 34 interfaces, mostly injector and callback contracts for screens and view models, into
 * one abstract type that adds no members. Whatever concrete class extends it takes on every
 * abstract method of every listed interface. That makes it one object that can be handed wherever
 * any single one of these contracts is expected. Because the interfaces come from many packages,
 * editing any one of them changes what that subclass has to provide.
 */
package app.base;

import alerts.AlertsInjector;

import com.obvevia.premarket.ui.chart.LandingChartFragmentInjector;
import com.obvevia.premarket.ui.phoneDialog.PhoneDialogInjector;

import app.crypto.CryptoInjector;
import app.crypto.viewmodel.CryptoFragmentInjector;
import app.crypto.viewmodel.CryptoViewModelInjector;
import chart.FragmentInjector;
import app.market.detail.MarketDetailInjector;
import app.market.detail.MarketFragmentInjector;
import quanoVan.CompanyQuanoVanCallback;
import app.quanovan.detail.QuanoVanDetailInjector;
import app.mostactive.ui.MostActiveInjector;
import app.news2.NewsFragmentInjector;
import app.premarket.viewmodel.PremarketInjector;
import app.premarket.viewmodel2.PremarketViewModel2Injector;
import app.premarket.viewmodel3.PremarketViewModel3Injector;
import app.product.ProductInjector;
import app.productdetail.ProductDetailFragmentInjector;
import app.productdetail.ProductDetailInjector;
import app.settings.SettingsFragmentComponent;
import app.watchlist.WatchlistFragmentCallback;
import app.watchlist.viewmodel.WatchlistInjector;
import app.companywarrants.CompanyWarrantsFragmentInjector;
import app.warrants.WarrantsInjector;
import app.contact.ContactFragmentInjector;
import app.chart2.ChartFragmentInjector;
import app.ticker.HostInjector;
import app.lifecycle.LifecycleInjector;
import app.viewmodel.DefaultCreationExtras;
import news.viewmodel.NewsViewModelInjector;
import premarket.viewmodel.PremarketFragmentInjector;
import premarket.viewmodel.PremarketViewModelInjector;
import warrant.detail.WarrantDetailInjector;
import warrant.viewmodel.FilterRepository;

/**
 * List order has no effect. Adding or removing an interface here changes the methods every
 * subclass must implement, and any two interfaces declaring the same signature must agree on its
 * return type or the class will not compile.
 */
public abstract class BaseHost implements
        AlertsInjector,
        LandingChartFragmentInjector,
        ProductDetailFragmentInjector,
        ProductDetailInjector,
        NewsViewModelInjector,
        FragmentInjector,
        WarrantsInjector,
        CompanyWarrantsFragmentInjector,
        ContactFragmentInjector,
        NewsFragmentInjector,
        WarrantDetailInjector,
        FilterRepository,
        PremarketInjector,
        ProductInjector,
        ChartFragmentInjector,
        CryptoInjector,
        CryptoViewModelInjector,
        CryptoFragmentInjector,
        MarketDetailInjector,
        MarketFragmentInjector,
        PremarketViewModel2Injector,
        CompanyQuanoVanCallback,
        QuanoVanDetailInjector,
        PremarketViewModel3Injector,
        MostActiveInjector,
        WatchlistInjector,
        PhoneDialogInjector,
        SettingsFragmentComponent,
        PremarketViewModelInjector,
        PremarketFragmentInjector,
        WatchlistFragmentCallback,
        HostInjector,
        DefaultCreationExtras.ExtrasOwner,
        LifecycleInjector {
}
