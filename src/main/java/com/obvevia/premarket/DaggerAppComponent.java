/*
 * Builds the app's dependency graph as a tree of components: one singleton component made by
 * Builder, activity-retained components under it, then activity, fragment, service and view model
 * components, each holding references to its ancestors. Each parent passes itself to the child
 * builders it returns, so every child reads the same singleton provider fields. App-wide objects
 * are made lazily by SwitchingProvider objects that dispatch on an integer id and are wrapped in
 * DoubleCheck, which caches the first result; view model providers are not wrapped and build a new
 * object on each get. Injection methods copy singleton values into the application, activities,
 * fragments and the messaging service. Two parallel maps keyed by view model class names tell
 * Hilt's factory which view models exist and how to build each one.
 */
package com.obvevia.premarket;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import com.google.gson.Gson;

import org.zeromq.ZContext;

import app.api.ApiService;

import base.ActivityInjector;
import base.BaseFragmentInjector;
import base.MainActivityInjector;

import components.AppActivityComponent;
import components.AppActivityRetainedComponent;
import app.base.AppApplicationInjector;
import components.AppFragmentComponent;
import components.AppServiceComponent;
import components.AppSingletonComponent;
import components.AppViewModelComponent;

import app.crypto.SecurityController;
import app.crypto.RsaDecryptor;
import app.crypto.Encryptor;

import app.repository.PremarketDao;
import app.repository.Callback;

import app.di2.AlertsRepositoryFactory;
import app.di2.ApiServiceFactory;
import app.di2.ApplicationContextFactory;
import app.di2.AuthRepositoryFactory;
import app.di2.AuthenticatedHttpClientFactory;
import app.di2.BaseUrlFactory;
import app.di2.CryptoControllerFactory;
import app.di2.CryptoModule;
import app.di2.CardRepositoryFactory;
import app.di2.DeCryptorFactory;
import app.di2.DefaultDispatcherFactory;
import app.di2.DeviceTypeFactory;
import app.di2.DeviceTokenProviderFactory;
import app.di2.EnCryptorFactory;
import app.di2.ExecutorFactory;
import app.di2.NotificationServiceFactory;
import app.di2.StatementRepositoryFactory;
import app.di2.HttpClientFactory;
import app.di2.IoDispatcherFactory;
import app.di2.RealmDatabaseFactory;
import app.di2.RealmInstanceFactory;
import app.di2.LoggingInterceptorFactory;
import app.di2.SettingsRepositoryFactory;
import app.di2.ProfileRepositoryFactory;
import app.di2.NetworkModule;
import app.di2.NetworkStateManagerFactory;
import app.di2.NewsRepositoryFactory;
import app.di2.SessionRepositoryFactory;
import app.di2.RetrofitFactory;
import app.di2.RetrofitWithAuthFactory;
import app.di2.SecureStorageFactory;
import app.di2.GsonFactory;
import app.di2.ConcurrencyLimiterFactory;
import app.di2.ZeroMqRepositoryFactory;
import app.connection.SocketSettings;
import app.di2.DeviceMonitorFactory;
import app.di2.StorageRepositoryFactory;
import app.di2.DocumentRepositoryFactory;
import app.di2.SyncRepositoryFactory;
import app.di2.WorkConfigurationFactory;

import warrant.viewmodel.FilterRepository;

import interceptors.InterceptorsFactory;

import app.connection.NetworkStateManager;

import app.token.DeviceTokenProvider;
import notification.MessagingServiceInjector;

import premarket.repository.AlertsRepository;
import premarket.repository.AuthRepository;
import premarket.repository.CryptoRepository;
import premarket.repository.FxRepository;
import premarket.repository.StockMarketRepository;
import premarket.repository.QuanoVanRepository;
import premarket.repository.NewsRepository;
import premarket.repository.InfoRepository;
import premarket.repository.LocalStorage;
import premarket.repository.UserRepository;
import premarket.repository.WarrantsRepository;
import premarket.repository.WatchlistRepository;

import services.AppLifecycleTracker;
import app.device.DeviceType;
import app.statistics.StatisticsManager;

import app.connection.ConnectionManager;
import app.connection.SocketManager;

import startup.BasicInitializer;
import startup.SyncInitializer;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.Configuration;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import com.obvevia.premarket.jobs.UserInfoWorker_AssistedFactory;
import com.obvevia.premarket.notification.MyFirebaseMessagingService;
import com.obvevia.premarket.ui.alerts.AlertsFragment;
import com.obvevia.premarket.ui.alerts.UnderlyingAlertsActivity;
import com.obvevia.premarket.ui.chart.ChartActivity;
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
import com.obvevia.premarket.ui.disclaimer.DisclaimerActivity;
import com.obvevia.premarket.ui.filter.FilterActivity;
import com.obvevia.premarket.ui.filter.FilterFragment;
import com.obvevia.premarket.ui.funds.FundsDetailsFragment;
import com.obvevia.premarket.ui.indexDetail.IndexDetailFragment;
import com.obvevia.premarket.ui.indexDetail.actualIndex.IndexPerformanceFragment;
import com.obvevia.premarket.ui.login.LoginActivity;
import com.obvevia.premarket.ui.main.MainActivity;
import com.obvevia.premarket.ui.markets.MarketsFragment;
import com.obvevia.premarket.ui.markets.cryptos.CryptoDetailFragment;
import com.obvevia.premarket.ui.markets.cryptos.CryptosFragment;
import com.obvevia.premarket.ui.markets.fx.FxDetailFragment;
import com.obvevia.premarket.ui.markets.fx.FxFragment;
import com.obvevia.premarket.ui.markets.indices.MarketsIndicesFragment;
import com.obvevia.premarket.ui.quanoVan.CompanyQuanoVanFragment;
import com.obvevia.premarket.ui.quanoVan.details.MiniFutureDetailsFragment;
import com.obvevia.premarket.ui.quanoVan.filter.QuanoVanFilterActivity;
import com.obvevia.premarket.ui.quanoVan.filter.QuanoVanFilterFragment;
import com.obvevia.premarket.ui.mostActive.MostActiveFragment;
import com.obvevia.premarket.ui.news.NewsFragment;
import com.obvevia.premarket.ui.phoneDialog.PhoneDialogFragment;
import com.obvevia.premarket.ui.promotion.PromotionActivity;
import com.obvevia.premarket.ui.settings.SettingsFragment;
import com.obvevia.premarket.ui.splash.SplashActivity;
import com.obvevia.premarket.ui.underluings.UnderlyingListFragment;
import com.obvevia.premarket.ui.underluings.UnderlyingsFragment;
import com.obvevia.premarket.ui.watchlist.WatchlistFragment;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Holds no state; builder() is the only public entry, and everything else is a private nested
 * class reached through the component that the builder returns.
 */
public abstract class DaggerAppComponent {

    /**
     * Returns a new Builder on each call. Each build() on any builder creates a separate graph
     * with its own singleton caches, so two built components never share instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the application module must be supplied by the caller. The two other module fields have
     * no setter in this class, so build() always finds them null and creates a default
     * NetworkModule and CryptoModule for them.
     */
    public static final class Builder {
        private ApplicationContextModule applicationModule;
        /**
         * Starts null and is filled by build(); the SwitchingProvider cases for the HTTP clients,
         * Retrofit, Gson, base URL and the socket client all receive the module held here.
         */
        private NetworkModule dataModule;
        private CryptoModule databaseModule;

        private Builder() {
        }

        /**
         * Dagger's checkNotNull rejects a null module at once with a NullPointerException, so a
         * null fails here rather than at build(). Calling this again replaces the module set
         * earlier.
         */
        public Builder setApplicationModule(ApplicationContextModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * The required-module check runs first, so a builder without an application module throws
         * IllegalStateException before any default module is made. The component's constructor
         * only wires providers; no singleton object is created until something first calls get()
         * on one of its provider fields.
         */
        public AppSingletonComponent build() {
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
            if (dataModule == null) {
                this.dataModule = new NetworkModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new CryptoModule();
            }
            return new SingletonComponentImpl(applicationModule, dataModule, databaseModule);
        }
    }

    /**
     * Root of the graph. Each Provider field holds one app-wide object, built on its first get()
     * by the SwitchingProvider whose id initialize or initialize2 assigns, then cached by
     * DoubleCheck. Helpers such as context(), socketManager(), interceptors() and
     * syncInitializer() are not cached and build new values on every call. Child components keep a
     * reference to this instance and read these fields directly, so renaming or retyping a field
     * affects every child that reads it.
     */
    private static final class SingletonComponentImpl extends AppSingletonComponent {
        /**
         * All provider fields are raw Provider, so every reader casts the result of get() to the
         * type it expects. If an id in initialize pointed at the wrong case, nothing would fail
         * until the first such cast threw a ClassCastException.
         */
        private Provider networkStateManagerProvider;
        /**
         * Id 3: the database handle built from the application context. The only reader in this
         * graph is case 2, which receives it typed as Callback.
         */
        private Provider localDatabaseProvider;
        /**
         * Id 2: the data source that most repositories, view models and the statistics manager
         * receive as PremarketDao. Because it is cached, all of them work on one shared instance.
         */
        private Provider localDataSourceProvider;
        private Provider baseUrlProvider;
        private Provider loggingInterceptorProvider;
        private Provider encryptorProvider;
        private Provider decryptorProvider;
        private Provider cryptoManagerProvider;
        private Provider secureStorageProvider;
        /**
         * Id 15: the HTTP client that has no AuthRepository among its inputs. It backs
         * retrofitProvider (id 14), which is what lets the auth repository be built without the
         * authenticated client.
         */
        private Provider httpClientProvider;
        private Provider serializerProvider;
        private Provider retrofitProvider;
        private Provider deviceTokenProviderProvider;
        /**
         * Id 13. It reads retrofitProvider (id 14), never the authenticated Retrofit, and the
         * authenticated HTTP client (id 7) in turn takes this repository; keeping that direction
         * is what stops the two from depending on each other.
         */
        private Provider authRepositoryProvider;
        private Provider authenticatedHttpClientProvider;
        /**
         * Id 5: Retrofit over the authenticated client (id 7). The API service is the only case in
         * the switch that reads it.
         */
        private Provider authenticatedRetrofitProvider;
        /**
         * Id 4: the API service built on the authenticated Retrofit. Every repository factory from
         * case 21 on, except case 24, takes it, as does the statistics manager of case 0.
         */
        private Provider apiServiceProvider;
        /**
         * Id 0: read by callers as StatisticsManager. Its first get pulls the API service, the
         * data source and the network state manager, so it drags most of the network stack into
         * existence.
         */
        private Provider syncManagerProvider;
        private Provider appLifecycleTrackerProvider;
        private Provider workConfigurationProvider;
        private Provider executorProvider;
        private Provider alertsRepositoryProvider;
        private Provider newsRepositoryProvider;
        private Provider warrantsRepositoryProvider;
        /**
         * Id 24: read by socketConnection() as the ZContext. Being cached, one instance backs
         * every ConnectionManager that the view models create.
         */
        private Provider socketClientProvider;
        private Provider marketRepositoryProvider;
        private Provider watchlistRepositoryProvider;
        private Provider cryptoRepositoryProvider;
        private Provider filterDataSourceProvider;
        private Provider quanoVanRepositoryProvider;
        private Provider fxRepositoryProvider;
        private Provider userRepositoryProvider;
        private Provider promotionRepositoryProvider;

        /**
         * Self-reference passed to each SwitchingProvider and child builder. Instance field
         * initializers run before the constructor body, so it is already set when initialize and
         * initialize2 use it.
         */
        private final SingletonComponentImpl singletonComponent = this;

        private final ApplicationContextModule applicationContextModule;

        /**
         * Kept as a field because the SwitchingProvider cases that need it run long after the
         * constructor returns, whenever a provider is first asked for its value.
         */
        private final NetworkModule networkModule;

        private final CryptoModule cryptoModule;

        /**
         * Stores the three modules, then fills all 33 provider fields through initialize and
         * initialize2. No get() runs during construction, so the order of assignments inside those
         * methods does not matter; what matters is that both finish before any child component or
         * injection calls get(), or that call would meet a null field.
         */
        private SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam,
                NetworkModule networkModuleParam, CryptoModule cryptoModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            this.networkModule = networkModuleParam;
            this.cryptoModule = cryptoModuleParam;
            initialize(applicationContextModuleParam, networkModuleParam, cryptoModuleParam);
            initialize2(applicationContextModuleParam, networkModuleParam, cryptoModuleParam);
        }

        /**
         * Not cached: each call unwraps the application from the stored module again. It feeds
         * cases 0, 1, 3, 9, 10 and 18 and the deviceInfo() and syncInitializer() helpers, so all
         * of them see the same application context.
         */
        private Context context() {
            return ApplicationContextFactory.provideContext(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
        }

        /**
         * Builds a new DeviceType on every call. Its only reader is case 0, which DoubleCheck runs
         * once per graph, so in practice one DeviceType is made.
         */
        private DeviceType deviceInfo() {
            return DeviceTypeFactory.get(context());
        }

        /**
         * The worker factory's map has one entry, UserInfoWorker, keyed by its class name. Other
         * worker lookups through this factory miss. The factory is rebuilt per call, but case 19
         * calls it only once, because the configuration it feeds is cached.
         */
        private HiltWorkerFactory hiltWorkerFactory() {
            // The map value is a method reference used as a javax.inject.Provider. Each lookup of
            // the UserInfoWorker key therefore calls userInfoWorkerFactory and receives a new
            // assisted factory rather than a shared one.
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
                    MapBuilder.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(1)
                    .put("com.obvevia.premarket.jobs.UserInfoWorker", this::userInfoWorkerFactory).build());
        }

        /**
         * Hands over the provider of id 31 itself, not its value, so building this assisted
         * factory calls no get(). When the user repository is actually resolved is decided inside
         * the assisted factory.
         */
        private WorkerAssistedFactory<? extends ListenableWorker> userInfoWorkerFactory() {
            return new UserInfoWorker_AssistedFactory(userRepositoryProvider);
        }

        /**
         * Each SwitchingProvider is wrapped in DoubleCheck, which caches the first successful
         * result behind a lock, so each id here is built at most once per component. If a factory
         * throws, nothing is cached and the next get() tries again. Ids do not follow field order;
         * each only has to match its case in SwitchingProvider.get. For example,
         * localDataSourceProvider is id 2 while the database it depends on is id 3.
         */
        private void initialize(final ApplicationContextModule applicationContextModuleParam,
                final NetworkModule networkModuleParam, final CryptoModule cryptoModuleParam) {
            networkStateManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 1));
            localDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 3));
            localDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 2));
            baseUrlProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 6));
            loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 8));
            encryptorProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 11));
            decryptorProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 12));
            cryptoManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 10));
            secureStorageProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 9));
            httpClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 15));
            serializerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 16));
            retrofitProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 14));
            deviceTokenProviderProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 17));
            authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 13));
            authenticatedHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 7));
            authenticatedRetrofitProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 5));
            apiServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 4));
            syncManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 0));
            appLifecycleTrackerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 18));
            workConfigurationProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 19));
            executorProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 20));
            alertsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 21));
            newsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 22));
            warrantsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 23));
            socketClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 24));
        }

        /**
         * Wires ids 25 to 32 the same way. These repositories are read by view models, the
         * statistics-free worker path and the messaging service, so they too must be set before
         * the constructor returns.
         */
        private void initialize2(final ApplicationContextModule applicationContextModuleParam,
                final NetworkModule networkModuleParam, final CryptoModule cryptoModuleParam) {
            marketRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 25));
            watchlistRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 26));
            cryptoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 27));
            filterDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 28));
            quanoVanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 29));
            fxRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 30));
            userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 31));
            promotionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 32));
        }

        /**
         * Evaluation order matters for timing. initializers() runs first and, through
         * syncInitializer, calls get() on ids 0 and 18; id 0 builds the API service, both HTTP
         * clients, both Retrofits, the auth repository, secure storage and the crypto objects. The
         * storage get on the next line then returns the cached instance, and the third line builds
         * the work configuration of id 19.
         */
        private AppApplication injectAppApplication(AppApplication instance) {
            AppApplicationInjector.injectInitializers(instance, initializers());
            AppApplicationInjector.injectStorage(instance, (LocalStorage) secureStorageProvider.get());
            AppApplicationInjector.injectWorkConfiguration(instance, (Configuration) workConfigurationProvider.get());
            return instance;
        }

        /**
         * Builds a new set on each call with a new BasicInitializer and a new SyncInitializer; the
         * size hint 2 matches the two adds. Only the SyncInitializer draws anything from this
         * graph.
         */
        private Set initializers() {
            return SetBuilder.newSetBuilder(2).add(new BasicInitializer()).add(syncInitializer()).build();
        }

        /**
         * Copies whatever InterceptorsFactory returns into a new set on each call. Cases 7 and 15
         * both call it, so the two HTTP clients receive separate sets built from the same source.
         * The 1 is only a capacity hint; addAll may add any number of interceptors.
         */
        private Set interceptors() {
            return SetBuilder.newSetBuilder(1).addAll(InterceptorsFactory.provideInterceptors()).build();
        }

        /**
         * Not cached: every view model that takes a SocketManager gets its own, over its own
         * ConnectionManager. The Gson serializer (id 16) and the ZContext inside the connection
         * are shared singletons, and the default dispatcher is fetched from its factory on each
         * call.
         */
        private SocketManager socketManager() {
            return ZeroMqRepositoryFactory.get(networkModule, socketConnection(),
                    (Gson) serializerProvider.get(), DefaultDispatcherFactory.provideDefaultDispatcher());
        }

        /**
         * Calling this forces ids 0 and 18. Since injectAppApplication calls it, both singletons
         * exist from application injection onward.
         */
        private SyncInitializer syncInitializer() {
            return new SyncInitializer(context(), (StatisticsManager) syncManagerProvider.get(),
                    (AppLifecycleTracker) appLifecycleTrackerProvider.get());
        }

        /**
         * Built per call, like socketManager(). Only the socket client inside it is a singleton,
         * and the settings are read from the system properties each time.
         */
        private ConnectionManager socketConnection() {
            // The cast treats the result of case 24 as a ZContext. If that factory returned
            // another type, the first view model that needs a socket manager would fail here with
            // a ClassCastException.
            return new ConnectionManager((ZContext) socketClientProvider.get(),
                    SocketSettings.fromProperties());
        }

        /**
         * Returns a new builder on each call; every service component built from it reads this
         * singleton component's providers.
         */
        @Override
        public com.obvevia.premarket.ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilder(singletonComponent);
        }

        /**
         * Injects in place on the passed application; injectAppApplication returns the same
         * instance, which is dropped here.
         */
        @Override
        public void inject(AppApplication application) {
            injectAppApplication(application);
        }

        /**
         * Returns an empty set, so no binding in this graph contributes to this Hilt option and
         * Hilt keeps its default fragment context behavior.
         */
        @Override
        public Set getDisableFragmentGetContextFix() {
            return Collections.EMPTY_SET;
        }

        /**
         * New builder per call. Each build() from it creates a new retained component with its own
         * cached lifecycle, while all of them share this singleton component.
         */
        @Override
        public com.obvevia.premarket.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder(singletonComponent);
        }

        /**
         * One class serves all 33 singleton ids. get() runs the factory for its id and reads
         * dependencies through the owning component's fields at call time, not at construction,
         * which is why fields may be assigned in any order. Callers always wrap it in DoubleCheck,
         * so for a given id this get() succeeds at most once.
         */
        private static final class SwitchingProvider implements Provider {
            private final SingletonComponentImpl singletonComponent;

            /**
             * Fixed at construction; only 0 to 32 have a case, and any other value reaches the
             * AssertionError in the default branch.
             */
            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
                this.singletonComponent = singletonComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Dependencies are resolved depth-first through the cached fields. Asking for id 4
                // pulls id 5, which pulls 6, 7 and 16; id 7 then pulls 8, 9, 13, 1 and a new
                // interceptor set, and id 13 pulls 14, which pulls 15.
                switch (id) {
                    // Five inputs, read by callers as StatisticsManager. Because it takes the API
                    // service, its first get builds the whole network chain described above, plus
                    // the data source of id 2 and the database of id 3.
                    case 0:
                        return DeviceMonitorFactory.get(singletonComponent.context(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get(),
                                singletonComponent.deviceInfo(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (ApiService) singletonComponent.apiServiceProvider.get());
                    // Built from the network module and the application context. Both HTTP
                    // clients, the statistics manager, activities, fragments and most view models
                    // share this one instance.
                    case 1:
                        return NetworkStateManagerFactory.provideNetworkStateManager(singletonComponent.networkModule,
                                singletonComponent.context());
                    // Wraps the database of id 3, typed here as Callback, with an IO dispatcher
                    // fetched fresh from its factory; readers use the result as PremarketDao.
                    case 2:
                        return RealmDatabaseFactory.get(
                                (Callback) singletonComponent.localDatabaseProvider.get(),
                                IoDispatcherFactory.provideIoDispatcher());
                    // Needs only the application context, so it can be built without touching the
                    // network or crypto parts of the graph.
                    case 3:
                        return RealmInstanceFactory.get(singletonComponent.context());
                    // Uses the authenticated Retrofit (id 5), not the plain one (id 14), so every
                    // repository built on the API service sends its calls through the client of
                    // case 7.
                    case 4:
                        return ApiServiceFactory.provideApiService(singletonComponent.networkModule,
                                (Retrofit) singletonComponent.authenticatedRetrofitProvider.get());
                    // Shares the base URL (id 6) and Gson (id 16) with the plain Retrofit of case
                    // 14; the only input that differs between the two is the HTTP client.
                    case 5:
                        return RetrofitWithAuthFactory.provideRetrofitWithAuth(singletonComponent.networkModule,
                                (HttpUrl) singletonComponent.baseUrlProvider.get(),
                                (OkHttpClient) singletonComponent.authenticatedHttpClientProvider.get(),
                                (Gson) singletonComponent.serializerProvider.get());
                    // Built from the network module alone; both Retrofit instances receive this
                    // single HttpUrl.
                    case 6:
                        return BaseUrlFactory.provideBaseUrl(singletonComponent.networkModule);
                    // Takes the auth repository (id 13). No cycle arises only because case 13 uses
                    // the plain Retrofit of case 14; if case 13 took id 4 or 5 instead, building
                    // this client would need itself and the get would recurse without end.
                    case 7:
                        return AuthenticatedHttpClientFactory.provideAuthenticatedHttpClient(
                                singletonComponent.networkModule,
                                (HttpLoggingInterceptor) singletonComponent.loggingInterceptorProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get(),
                                (AuthRepository) singletonComponent.authRepositoryProvider.get(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get(),
                                singletonComponent.interceptors());
                    // One logging interceptor, built from the network module and shared by both
                    // HTTP clients.
                    case 8:
                        return LoggingInterceptorFactory.provideLoggingInterceptor(singletonComponent.networkModule);
                    // Secure storage needs the crypto controller (id 10), so the first storage get
                    // also builds the encryptor and decryptor of ids 11 and 12.
                    case 9:
                        return SecureStorageFactory.provideSecureStorage(singletonComponent.cryptoModule,
                                singletonComponent.context(),
                                (SecurityController) singletonComponent.cryptoManagerProvider.get());
                    // Combines the encryptor (id 11), the decryptor (id 12) and the application
                    // context; its only reader in this graph is secure storage.
                    case 10:
                        return CryptoControllerFactory.get(singletonComponent.cryptoModule,
                                (Encryptor) singletonComponent.encryptorProvider.get(),
                                (RsaDecryptor) singletonComponent.decryptorProvider.get(), singletonComponent.context());
                    // Both crypto parts, here and in case 12, come from the crypto module alone,
                    // so neither depends on storage or the network.
                    case 11:
                        return EnCryptorFactory.get(singletonComponent.cryptoModule);
                    case 12:
                        return DeCryptorFactory.get(singletonComponent.cryptoModule);
                    // Built on the plain Retrofit (id 14) so that it does not depend on the
                    // authenticated client of case 7, which itself takes this repository. Also
                    // takes secure storage (id 9), the device token provider (id 17) and an IO
                    // dispatcher.
                    case 13:
                        return AuthRepositoryFactory.provideAuthRepository(singletonComponent.networkModule,
                                (Retrofit) singletonComponent.retrofitProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get(),
                                (DeviceTokenProvider) singletonComponent.deviceTokenProviderProvider.get(),
                                IoDispatcherFactory.provideIoDispatcher());
                    // Plain Retrofit: same base URL and Gson as case 5, but over the client of
                    // case 15. Its only reader here is the auth repository.
                    case 14:
                        return RetrofitFactory.provideRetrofit(singletonComponent.networkModule,
                                (HttpUrl) singletonComponent.baseUrlProvider.get(),
                                (OkHttpClient) singletonComponent.httpClientProvider.get(),
                                (Gson) singletonComponent.serializerProvider.get());
                    // Same inputs as case 7 except the auth repository, which is what lets the
                    // plain Retrofit and the auth repository be built first.
                    case 15:
                        return HttpClientFactory.provideHttpClient(singletonComponent.networkModule,
                                (HttpLoggingInterceptor) singletonComponent.loggingInterceptorProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get(),
                                singletonComponent.interceptors());
                    // One Gson instance shared by both Retrofits and by every SocketManager made
                    // in socketManager().
                    case 16:
                        return GsonFactory.get(singletonComponent.networkModule);
                    // Takes no inputs; the auth repository is its only reader in this graph.
                    case 17:
                        return DeviceTokenProviderFactory.provideDeviceTokenProvider();
                    // Built directly from the application context; syncInitializer() is its only
                    // reader.
                    case 18:
                        return new AppLifecycleTracker(singletonComponent.context());
                    // First requested during injectAppApplication, so the worker factory and its
                    // single worker mapping are fixed from application injection onward.
                    case 19:
                        return WorkConfigurationFactory.provideWorkConfiguration(singletonComponent.hiltWorkerFactory());
                    // One executor, shared by all seven fragments that receive one through their
                    // injector classes.
                    case 20:
                        return ExecutorFactory.provideExecutor();
                    // Cases 21 to 23 and 25 to 32 all take the shared API service (id 4), most
                    // also the data source (id 2), some secure storage (id 9). Readers cast their
                    // results to repository types, e.g. case 23 is read as WarrantsRepository and
                    // case 25 as StockMarketRepository, so the cast at each use decides what a
                    // factory result stands for.
                    case 21:
                        return AlertsRepositoryFactory.provideAlertsRepository(
                                (ApiService) singletonComponent.apiServiceProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get());
                    case 22:
                        return NewsRepositoryFactory.provideNewsRepository(
                                (ApiService) singletonComponent.apiServiceProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get());
                    case 23:
                        return DocumentRepositoryFactory.get(
                                (ApiService) singletonComponent.apiServiceProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get());
                    // Built from the network module only and read by socketConnection() as the
                    // ZContext shared by every ConnectionManager.
                    case 24:
                        return ConcurrencyLimiterFactory.get(singletonComponent.networkModule);
                    case 25:
                        return SettingsRepositoryFactory.get(
                                (ApiService) singletonComponent.apiServiceProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get());
                    // Read as WatchlistRepository; unlike its neighbours it also takes secure
                    // storage, so its first get builds the crypto objects if they do not exist
                    // yet.
                    case 26:
                        return SyncRepositoryFactory.get(
                                (ApiService) singletonComponent.apiServiceProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get());
                    case 27:
                        return CardRepositoryFactory.get(
                                (ApiService) singletonComponent.apiServiceProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get());
                    // Takes only the API service; FilterViewModel reads it as FilterRepository.
                    case 28:
                        return NotificationServiceFactory.get(
                                (ApiService) singletonComponent.apiServiceProvider.get());
                    case 29:
                        return ProfileRepositoryFactory.get(
                                (ApiService) singletonComponent.apiServiceProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get());
                    case 30:
                        return StatementRepositoryFactory.get(
                                (ApiService) singletonComponent.apiServiceProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get());
                    // Read as UserRepository by the phone dialog, settings and splash view models,
                    // and passed as a provider to the UserInfoWorker assisted factory.
                    case 31:
                        return StorageRepositoryFactory.get(
                                (ApiService) singletonComponent.apiServiceProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get());
                    // Read as InfoRepository; the promotion and info view models both receive this
                    // one cached instance.
                    case 32:
                        return SessionRepositoryFactory.get(
                                (ApiService) singletonComponent.apiServiceProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get());
                    // Reached only for an id outside 0 to 32, which would mean initialize or
                    // initialize2 and this switch disagree.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Collects the two values a view model component needs. Both setters reject null at once, and
     * build() throws IllegalStateException if either was never set. Setting a value again
     * overwrites the earlier one, so one builder can build several components in turn, each with
     * the handle set just before its build.
     */
    private static final class ViewModelComponentBuilder implements com.obvevia.premarket.ViewModelComponentBuilder {
        private final SingletonComponentImpl singletonComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelComponentBuilder(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        /**
         * Each build() makes a new ViewModelComponentImpl with new providers, capturing the handle
         * currently held, so components built earlier keep their own handle.
         */
        @Override
        public AppViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Requires the activity; build() throws IllegalStateException without it. None of the inject
     * methods of the resulting component read the activity itself.
     */
    private static final class ActivityComponentBuilder implements com.obvevia.premarket.ActivityComponentBuilder {
        private final SingletonComponentImpl singletonComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private Activity activity;

        private ActivityComponentBuilder(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AppActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Carries all three ancestors so fragment injections can read singleton providers and delegate
     * view model factory requests to the activity component.
     */
    private static final class FragmentComponentBuilder implements com.obvevia.premarket.FragmentComponentBuilder {
        private final SingletonComponentImpl singletonComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private Fragment fragment;

        private FragmentComponentBuilder(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                ActivityComponentImpl activityComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public AppFragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
        }
    }

    /**
     * One instance per view model creation. Its 36 providers are plain SwitchingProviders without
     * DoubleCheck, so each get() constructs a new view model; any reuse of a view model comes from
     * the caller's store, not from here.
     */
    private static final class ViewModelComponentImpl extends AppViewModelComponent {
        /**
         * Raw Provider fields, each bound to a fixed id in initialize or initialize2;
         * getHiltViewModelMap pairs each with a class-name key, so key, field and id must line up
         * for the right class to be built.
         */
        private Provider alertsViewModelProvider;
        private Provider companyNewsViewModelProvider;
        private Provider companyTopWarrantsViewModelProvider;
        private Provider companyViewModelProvider;
        private Provider cryptoDetailViewModelProvider;
        private Provider cryptosViewModelProvider;
        private Provider disclaimerViewModelProvider;
        private Provider filterViewModelProvider;
        private Provider quanoVanFilterViewModelProvider;
        private Provider fundsCompanyViewModelProvider;
        private Provider fundsDetailsViewModelProvider;
        private Provider fxDetailViewModelProvider;
        private Provider fxViewModelProvider;
        private Provider indexDetailViewModelProvider;
        private Provider indexPerformanceViewModelProvider;
        private Provider landingChartViewModelProvider;
        private Provider loginViewModelProvider;
        private Provider marketsIndicesViewModelProvider;
        private Provider miniFutureDetailsViewModelProvider;
        private Provider quanoVanViewModelProvider;
        private Provider mostActiveViewModelProvider;
        private Provider savedStateViewModelProvider;
        private Provider newsDetailViewModelProvider;
        private Provider newsViewModelProvider;
        private Provider performanceViewModelProvider;
        private Provider phoneDialogViewModelProvider;
        private Provider promotionViewModelProvider;
        private Provider settingsViewModelProvider;
        private Provider splashViewModelProvider;
        private Provider underlyingAlertsViewModelProvider;
        private Provider underlyingListViewModelProvider;
        private Provider underlyingsViewModelProvider;
        private Provider warrantDetailViewModelProvider;
        private Provider warrantsViewModelProvider;
        private Provider watchlistViewModelProvider;
        private Provider infoViewModelProvider;

        private final SingletonComponentImpl singletonComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Passed into every SwitchingProvider so case 21 can read this component's saved-state
         * handle.
         */
        private final ViewModelComponentImpl viewModelComponent = this;

        /**
         * Read only by case 21; every other view model is built without it.
         */
        private final SavedStateHandle savedStateHandle;

        /**
         * The lifecycle argument is passed to the initializers but not stored, and the providers
         * never read it; the handle is the only per-component value kept.
         */
        private ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle viewModelLifecycleParam) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.savedStateHandle = savedStateHandleParam;
            initialize(savedStateHandleParam, viewModelLifecycleParam);
            initialize2(savedStateHandleParam, viewModelLifecycleParam);
        }

        /**
         * Builds a new map on each call, but over the same provider fields, so two lookups of one
         * key from this component reach the same provider and still get two different view models.
         */
        @Override
        public Map getHiltViewModelMap() {
            // Keys are view model class names as strings, mapped to per-class providers.
            // LazyClassKeyMap lets lookups go by class name without loading every listed class up
            // front. The builder is sized for 36 entries, one per put, and MapBuilder keeps only
            // the last value for a repeated key. Two view models registered under the same key
            // would therefore leave one of them unreachable without any error.
            return LazyClassKeyMap.of(MapBuilder.<String, Provider>newMapBuilder(36).put(alerts.AlertsViewModelBindingKey.className, alertsViewModelProvider)
            .put(companynews.CompanyNewsViewModelBindingKey.className, companyNewsViewModelProvider)
            .put(topwarrants.CompanyTopWarrantsViewModelBindingKey.className, companyTopWarrantsViewModelProvider)
            .put(company.CompanyViewModelBindingKey.className, companyViewModelProvider)
            .put(cryptos.CryptoDetailViewModelBindingKey.className, cryptoDetailViewModelProvider)
            .put(cryptos.CryptosViewModelBindingKey.className, cryptosViewModelProvider)
            .put(com.obvevia.premarket.ui.disclaimer.DisclaimerViewModelBindingKey.className, disclaimerViewModelProvider)
            .put(filter.FilterViewModelBindingKey.className, filterViewModelProvider)
            .put(minifuturesfilter.QuanoVanFilterViewModelBindingKey.className, quanoVanFilterViewModelProvider)
            .put(company.FundsCompanyViewModelBindingKey.className, fundsCompanyViewModelProvider)
            .put(funds.FundsDetailsViewModelBindingKey.className, fundsDetailsViewModelProvider)
            .put(fx.FxDetailViewModelBindingKey.className, fxDetailViewModelProvider)
            .put(fx.FxViewModelBindingKey.className, fxViewModelProvider)
            .put(indexdetail.IndexDetailViewModelBindingKey.className, indexDetailViewModelProvider)
            .put(actualindex.IndexPerformanceViewModelBindingKey.className, indexPerformanceViewModelProvider)
            .put(com.obvevia.premarket.ui.chart.LandingChartViewModelBindingKey.className, landingChartViewModelProvider)
            .put(com.obvevia.premarket.ui.login.LoginViewModelBindingKey.className, loginViewModelProvider)
            .put(indices.MarketsIndicesViewModelBindingKey.className, marketsIndicesViewModelProvider)
            .put(minifuturedetails.MiniFutureDetailsViewModelBindingKey.className, miniFutureDetailsViewModelProvider)
            .put(quanovan.QuanoVanViewModelBindingKey.className, quanoVanViewModelProvider)
            .put(mostactive.MostActiveViewModelBindingKey.className, mostActiveViewModelProvider)
            .put(base.SavedStateViewModelBindingKey.className, savedStateViewModelProvider)
            .put(detailnews.NewsDetailViewModelBindingKey.className, newsDetailViewModelProvider)
            .put(news.NewsViewModelBindingKey.className, newsViewModelProvider)
            .put(performance.PerformanceViewModelBindingKey.className, performanceViewModelProvider)
            .put(com.obvevia.premarket.ui.phoneDialog.PhoneDialogViewModelBindingKey.className, phoneDialogViewModelProvider)
            .put(com.obvevia.premarket.ui.promotion.PromotionViewModelBindingKey.className, promotionViewModelProvider)
            .put(settings.SettingsViewModelBindingKey.className, settingsViewModelProvider)
            .put(com.obvevia.premarket.ui.splash.SplashViewModelBindingKey.className, splashViewModelProvider)
            .put(alerts.UnderlyingAlertsViewModelBindingKey.className, underlyingAlertsViewModelProvider)
            .put(underlyings.UnderlyingListViewModelBindingKey.className, underlyingListViewModelProvider)
            .put(underlyings.UnderlyingsViewModelBindingKey.className, underlyingsViewModelProvider)
            .put(detailwarrant.WarrantDetailViewModelBindingKey.className, warrantDetailViewModelProvider)
            .put(warrants.WarrantsViewModelBindingKey.className, warrantsViewModelProvider)
            .put(watchlist.WatchlistViewModelBindingKey.className, watchlistViewModelProvider)
            .put(com.obvevia.premarket.ui.promotion.InfoViewModelBindingKey.className, infoViewModelProvider)
            .build());
        }

        /**
         * No view model in this graph uses assisted injection, so this map is empty and every
         * lookup in it misses.
         */
        @Override
        public Map getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }

        /**
         * Assigns ids 0 to 24. Unlike the singleton component, nothing here is wrapped in
         * DoubleCheck, so every get() builds a new object.
         */
        private void initialize(final SavedStateHandle savedStateHandleParam,
                final ViewModelLifecycle viewModelLifecycleParam) {
            alertsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 0);
            companyNewsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 1);
            companyTopWarrantsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 2);
            companyViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 3);
            cryptoDetailViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 4);
            cryptosViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 5);
            disclaimerViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 6);
            filterViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 7);
            quanoVanFilterViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 8);
            fundsCompanyViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 9);
            fundsDetailsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 10);
            fxDetailViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 11);
            fxViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 12);
            indexDetailViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 13);
            indexPerformanceViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 14);
            landingChartViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 15);
            loginViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 16);
            marketsIndicesViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 17);
            miniFutureDetailsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 18);
            quanoVanViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 19);
            mostActiveViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 20);
            savedStateViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 21);
            newsDetailViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 22);
            newsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 23);
            performanceViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 24);
        }

        /**
         * Assigns ids 25 to 35; together with initialize this covers every case of the switch
         * below exactly once.
         */
        private void initialize2(final SavedStateHandle savedStateHandleParam,
                final ViewModelLifecycle viewModelLifecycleParam) {
            phoneDialogViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 25);
            promotionViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 26);
            settingsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 27);
            splashViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 28);
            underlyingAlertsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 29);
            underlyingListViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 30);
            underlyingsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 31);
            warrantDetailViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 32);
            warrantsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 33);
            watchlistViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 34);
            infoViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 35);
        }

        /**
         * Per-view-model-component dispatcher over ids 0–35. Apart from the SavedStateHandle, it
         * reaches only the singleton component's providers.
         */
        private static final class SwitchingProvider implements Provider {
            private final SingletonComponentImpl singletonComponent;

            private final ActivityRetainedComponentImpl activityRetainedComponent;

            private final ViewModelComponentImpl viewModelComponent;

            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonComponent,
                    ActivityRetainedComponentImpl activityRetainedComponent,
                    ViewModelComponentImpl viewModelComponent, int id) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Every singleton get() here returns the cached instance once it exists; only
                // socketManager() and the dispatcher factories create new objects per view model.
                // Arguments are evaluated left to right, so the first view model to ask for a
                // repository builds it and its dependencies in that order.
                switch (id) {
                    case 0:
                        return new alerts.AlertsViewModel(
                                (AlertsRepository) singletonComponent.alertsRepositoryProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    // Reached through the companynews key in getHiltViewModelMap, whose field
                    // companyNewsViewModelProvider holds id 1.
                    case 1:
                        return new news.viewmodel.NewsViewModel(
                                (NewsRepository) singletonComponent.newsRepositoryProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    // Reached through the topwarrants key; the class built here is the warrants
                    // view model, with a new socket manager of its own.
                    case 2:
                        return new app.warrants.WarrantsViewModel(
                                (WarrantsRepository) singletonComponent.warrantsRepositoryProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    // Reached through the company key. Seven inputs, including the statistics
                    // manager (id 0) and a new socket manager.
                    case 3:
                        return new app.productdetail.ProductViewModel(
                                (StockMarketRepository) singletonComponent.marketRepositoryProvider.get(),
                                (WatchlistRepository) singletonComponent.watchlistRepositoryProvider.get(),
                                (StatisticsManager) singletonComponent.syncManagerProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    // Reached through the cryptos CryptoDetail key; same inputs as case 3 with the
                    // crypto repository (id 27) added.
                    case 4:
                        return new app.crypto.viewmodel.ProductDetailViewModel(
                                (StockMarketRepository) singletonComponent.marketRepositoryProvider.get(),
                                (WatchlistRepository) singletonComponent.watchlistRepositoryProvider.get(),
                                (CryptoRepository) singletonComponent.cryptoRepositoryProvider.get(),
                                (StatisticsManager) singletonComponent.syncManagerProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    case 5:
                        return new app.crypto.viewmodel.CryptoViewModel(
                                (CryptoRepository) singletonComponent.cryptoRepositoryProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    // Needs only secure storage, so building it touches the crypto objects but
                    // none of the network stack.
                    case 6:
                        return new com.obvevia.premarket.ui.disclaimer.DisclaimerViewModel(
                                (LocalStorage) singletonComponent.secureStorageProvider.get());
                    // The FilterRepository here is the object from singleton case 28, built from
                    // the API service alone.
                    case 7:
                        return new com.obvevia.premarket.ui.filter.FilterViewModel(
                                (WarrantsRepository) singletonComponent.warrantsRepositoryProvider.get(),
                                (FilterRepository) singletonComponent.filterDataSourceProvider.get());
                    // Reached through the QuanoVanFilter key. Takes an IO dispatcher fresh from
                    // its factory instead of the data source or a socket manager.
                    case 8:
                        return new app.premarket.viewmodel3.PremarketViewModel(
                                (StockMarketRepository) singletonComponent.marketRepositoryProvider.get(),
                                (QuanoVanRepository) singletonComponent.quanoVanRepositoryProvider.get(),
                                IoDispatcherFactory.provideIoDispatcher());
                    case 9:
                        return new app.productdetail.ProductDetailViewModel(
                                (StockMarketRepository) singletonComponent.marketRepositoryProvider.get(),
                                (WatchlistRepository) singletonComponent.watchlistRepositoryProvider.get(),
                                (StatisticsManager) singletonComponent.syncManagerProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    case 10:
                        return new app.premarket.viewmodel.MarketViewModel(
                                (StockMarketRepository) singletonComponent.marketRepositoryProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    case 11:
                        return new app.market.detail.ProductDetailViewModel(
                                (StockMarketRepository) singletonComponent.marketRepositoryProvider.get(),
                                (WatchlistRepository) singletonComponent.watchlistRepositoryProvider.get(),
                                (FxRepository) singletonComponent.fxRepositoryProvider.get(),
                                (StatisticsManager) singletonComponent.syncManagerProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    case 12:
                        return new app.market.detail.FxViewModel(
                                (FxRepository) singletonComponent.fxRepositoryProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    case 13:
                        return new app.product.ProductDetailViewModel(
                                (StockMarketRepository) singletonComponent.marketRepositoryProvider.get(),
                                (WatchlistRepository) singletonComponent.watchlistRepositoryProvider.get(),
                                (StatisticsManager) singletonComponent.syncManagerProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    case 14:
                        return new chart2.StockChartViewModel(
                                (StockMarketRepository) singletonComponent.marketRepositoryProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    case 15:
                        return new com.obvevia.premarket.ui.chart.StockChartViewModel(
                                (StockMarketRepository) singletonComponent.marketRepositoryProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    // Takes the auth repository and storage only; if nothing built id 13 yet, this
                    // get builds it along with the plain Retrofit chain of ids 14 and 15.
                    case 16:
                        return new com.obvevia.premarket.ui.login.LoginViewModel(
                                (AuthRepository) singletonComponent.authRepositoryProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get());
                    case 17:
                        return new app.premarket.viewmodel2.MarketViewModel(
                                (StockMarketRepository) singletonComponent.marketRepositoryProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    case 18:
                        return new app.quanovan.detail.QuanoVanDetailViewModel(
                                (QuanoVanRepository) singletonComponent.quanoVanRepositoryProvider.get(),
                                (WatchlistRepository) singletonComponent.watchlistRepositoryProvider.get(),
                                (StatisticsManager) singletonComponent.syncManagerProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    case 19:
                        return new quanovan.QuanoVanViewModel(
                                (QuanoVanRepository) singletonComponent.quanoVanRepositoryProvider.get());
                    case 20:
                        return new com.obvevia.premarket.ui.mostActive.MostActiveViewModel(
                                (WarrantsRepository) singletonComponent.warrantsRepositoryProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    // The only case that reads the per-component saved-state handle; it is reached
                    // through the base.SavedState key in getHiltViewModelMap.
                    case 21:
                        return new app.realtime.MessageViewModel(viewModelComponent.savedStateHandle);
                    case 22:
                        return new com.obvevia.premarket.ui.detailNews.NewsDetailViewModel(
                                (NewsRepository) singletonComponent.newsRepositoryProvider.get(),
                                (StatisticsManager) singletonComponent.syncManagerProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    case 23:
                        return new com.obvevia.premarket.ui.news.NewsViewModel(
                                (NewsRepository) singletonComponent.newsRepositoryProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    case 24:
                        return new com.obvevia.premarket.ui.company.performance.PerformanceViewModel(
                                (StockMarketRepository) singletonComponent.marketRepositoryProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    // Takes the repository of id 31 and storage; settings and splash view models
                    // share the same repository instance.
                    case 25:
                        return new com.obvevia.premarket.ui.phoneDialog.PhoneDialogViewModel(
                                (UserRepository) singletonComponent.userRepositoryProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get());
                    case 26:
                        return new com.obvevia.premarket.ui.promotion.PromotionViewModel(
                                (InfoRepository) singletonComponent.promotionRepositoryProvider.get());
                    case 27:
                        return new com.obvevia.premarket.ui.settings.UserSettingsViewModel(
                                (UserRepository) singletonComponent.userRepositoryProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    case 28:
                        return new com.obvevia.premarket.ui.splash.SplashViewModel(
                                (AuthRepository) singletonComponent.authRepositoryProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get(),
                                (UserRepository) singletonComponent.userRepositoryProvider.get());
                    // Six repositories and an IO dispatcher, but no data source, socket manager or
                    // network state manager. Its first get builds any of those six repositories
                    // that no earlier caller built.
                    case 29:
                        return new com.obvevia.premarket.ui.alerts.AlertsViewModel(
                                (StockMarketRepository) singletonComponent.marketRepositoryProvider.get(),
                                (AlertsRepository) singletonComponent.alertsRepositoryProvider.get(),
                                (FxRepository) singletonComponent.fxRepositoryProvider.get(),
                                (WarrantsRepository) singletonComponent.warrantsRepositoryProvider.get(),
                                (QuanoVanRepository) singletonComponent.quanoVanRepositoryProvider.get(),
                                (CryptoRepository) singletonComponent.cryptoRepositoryProvider.get(),
                                IoDispatcherFactory.provideIoDispatcher());
                    case 30:
                        return new premarket.viewmodel.PremarketViewModel(
                                (StockMarketRepository) singletonComponent.marketRepositoryProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    // Needs only secure storage, like the disclaimer view model of case 6.
                    case 31:
                        return new premarket.viewmodel.FundsViewModel(
                                (LocalStorage) singletonComponent.secureStorageProvider.get());
                    case 32:
                        return new warrant.detail.WarrantDetailViewModel(
                                (WarrantsRepository) singletonComponent.warrantsRepositoryProvider.get(),
                                (WatchlistRepository) singletonComponent.watchlistRepositoryProvider.get(),
                                (StatisticsManager) singletonComponent.syncManagerProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                (LocalStorage) singletonComponent.secureStorageProvider.get(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    case 33:
                        return new app.filter.WarrantsViewModel(
                                (WarrantsRepository) singletonComponent.warrantsRepositoryProvider.get());
                    // Also takes the default dispatcher, fetched fresh from its factory on each
                    // call, alongside its own new socket manager.
                    case 34:
                        return new com.obvevia.premarket.ui.watchlist.WatchlistViewModel(
                                (WatchlistRepository) singletonComponent.watchlistRepositoryProvider.get(),
                                (PremarketDao) singletonComponent.localDataSourceProvider.get(),
                                DefaultDispatcherFactory.provideDefaultDispatcher(),
                                singletonComponent.socketManager(),
                                (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
                    case 35:
                        // The promotion check of every BaseNActivity, on the same repository as
                        // PromotionViewModel.
                        return new com.obvevia.premarket.ui.promotion.InfoViewModel(
                                (InfoRepository) singletonComponent.promotionRepositoryProvider.get());
                    // Fires only on an id outside 0–35, which would mean initialize and
                    // initialize2 disagree with this switch.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Requires the saved-state holder; the setter rejects null and build() throws
     * IllegalStateException if it was never set.
     */
    private static final class ActivityRetainedComponentBuilder implements com.obvevia.premarket.ActivityRetainedComponentBuilder {
        private final SingletonComponentImpl singletonComponent;

        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public AppActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(singletonComponent, savedStateHandleHolder);
        }
    }

    /**
     * Middle layer between the singleton and activity components. Its only state is the lifecycle
     * provider, so all activity components made from one retained component share one lifecycle
     * object.
     */
    private static final class ActivityRetainedComponentImpl extends AppActivityRetainedComponent {
        private Provider provideActivityRetainedLifecycleProvider;

        private final ActivityRetainedComponentImpl activityRetainedComponent = this;

        private final SingletonComponentImpl singletonComponent;

        private ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent,
                SavedStateHandleHolder savedStateHandleHolderParam) {
            this.singletonComponent = singletonComponent;
            initialize(savedStateHandleHolderParam);
        }

        /**
         * DoubleCheck caches the lifecycle, so repeated getActivityRetainedLifecycle calls on one
         * retained component return the same object, while each retained component gets its own.
         */
        private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
            provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
                    new SwitchingProvider(singletonComponent, activityRetainedComponent, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * New builder per call, pointing at this retained component and the shared singleton
         * component.
         */
        @Override
        public com.obvevia.premarket.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(singletonComponent, activityRetainedComponent);
        }

        private static final class SwitchingProvider implements Provider {
            private final SingletonComponentImpl singletonComponent;

            private final ActivityRetainedComponentImpl activityRetainedComponent;

            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonComponent,
                    ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Only id 0 is wired; any other id throws AssertionError before the lifecycle
                // factory is called.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                        .provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Requires the service; the setter rejects null and build() throws IllegalStateException if it
     * was never set.
     */
    private static final class ServiceComponentBuilder implements com.obvevia.premarket.ServiceComponentBuilder {
        private final SingletonComponentImpl singletonComponent;

        private Service service;

        private ServiceComponentBuilder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public AppServiceComponent build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(singletonComponent, service);
        }
    }

    /**
     * Knows only the messaging service. It keeps a reference to the singleton component but not to
     * the service passed in.
     */
    private static final class ServiceComponentImpl extends AppServiceComponent {
        private final SingletonComponentImpl singletonComponent;

        private final ServiceComponentImpl serviceComponent = this;

        private ServiceComponentImpl(SingletonComponentImpl singletonComponent, Service serviceParam) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
            injectMyFirebaseMessagingService(myFirebaseMessagingService);
        }

        /**
         * Reads three singletons in order. Storage and the auth repository already exist after
         * application injection; the news repository (id 22) is built here on first use if no view
         * model asked for it earlier.
         */
        private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
            MessagingServiceInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            MessagingServiceInjector.injectNewsRepository(instance, (NewsRepository) singletonComponent.newsRepositoryProvider.get());
            MessagingServiceInjector.injectAuthRepository(instance, (AuthRepository) singletonComponent.authRepositoryProvider.get());
            return instance;
        }
    }

    /**
     * Activity-level component with no providers of its own; every injected value comes from the
     * singleton component. It also supplies the view model key map and factory used by activities
     * and, through FragmentComponentImpl, by their fragments.
     */
    private static final class ActivityComponentImpl extends AppActivityComponent {
        private final SingletonComponentImpl singletonComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent = this;

        private ActivityComponentImpl(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Receives only secure storage, through MainActivityInjector, and no network state
         * manager, unlike the filter and underlying-alerts activities.
         */
        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity2(mainActivity);
        }

        /**
         * This overload and those for LoginActivity, PromotionActivity, DisclaimerActivity and
         * SplashActivity have empty bodies, so those activities receive no members from this
         * component.
         */
        @Override
        public void inject(ChartActivity chartActivity) {
        }

        @Override
        public void inject(LoginActivity loginActivity) {
        }

        @Override
        public void inject(PromotionActivity promotionActivity) {
        }

        @Override
        public void inject(QuanoVanFilterActivity quanoVanFilterActivity) {
            injectQuanoVanFilterActivity2(quanoVanFilterActivity);
        }

        @Override
        public void inject(FilterActivity filterActivity) {
            injectFilterActivity2(filterActivity);
        }

        @Override
        public void inject(DisclaimerActivity disclaimerActivity) {
        }

        @Override
        public void inject(UnderlyingAlertsActivity underlyingAlertsActivity) {
            injectUnderlyingAlertsActivity2(underlyingAlertsActivity);
        }

        @Override
        public void inject(SplashActivity splashActivity) {
        }

        /**
         * New builder per call; each fragment component built from it shares this activity
         * component and its ancestors.
         */
        @Override
        public com.obvevia.premarket.FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(singletonComponent, activityRetainedComponent, activityComponent);
        }

        /**
         * Rebuilt on every call; each value comes from the provide() of the matching key module.
         */
        public Map getViewModelKeys() {
            // This holds the same 36 view model keys, in the same order, as getHiltViewModelMap in
            // ViewModelComponentImpl. Hilt's factory checks a class name here before it asks the
            // view model component for a provider. Adding or removing a view model means changing
            // both maps together.
            return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(36).put(alerts.AlertsViewModelKeyName.className, alerts.AlertsViewModelKeyModule.provide())
            .put(companynews.CompanyNewsViewModelKeyName.className, companynews.CompanyNewsViewModelKeyModule.provide())
            .put(topwarrants.CompanyTopWarrantsViewModelKeyName.className, topwarrants.CompanyTopWarrantsViewModelKeyModule.provide())
            .put(company.CompanyViewModelKeyName.className, company.CompanyViewModelKeyModule.provide())
            .put(cryptos.CryptoDetailViewModelKeyName.className, cryptos.CryptoDetailViewModelKeyModule.provide())
            .put(cryptos.CryptosViewModelKeyName.className, cryptos.CryptosViewModelKeyModule.provide())
            .put(com.obvevia.premarket.ui.disclaimer.DisclaimerViewModelKeyName.className, com.obvevia.premarket.ui.disclaimer.DisclaimerViewModelKeyModule.provide())
            .put(filter.FilterViewModelKeyName.className, filter.FilterViewModelKeyModule.provide())
            .put(minifuturesfilter.QuanoVanFilterViewModelKeyName.className, minifuturesfilter.QuanoVanFilterViewModelKeyModule.provide())
            .put(company.FundsCompanyViewModelKeyName.className, company.FundsCompanyViewModelKeyModule.provide())
            .put(funds.FundsDetailsViewModelKeyName.className, funds.FundsDetailsViewModelKeyModule.provide())
            .put(fx.FxDetailViewModelKeyName.className, fx.FxDetailViewModelKeyModule.provide())
            .put(fx.FxViewModelKeyName.className, fx.FxViewModelKeyModule.provide())
            .put(indexdetail.IndexDetailViewModelKeyName.className, indexdetail.IndexDetailViewModelKeyModule.provide())
            .put(actualindex.IndexPerformanceViewModelKeyName.className, actualindex.IndexPerformanceViewModelKeyModule.provide())
            .put(com.obvevia.premarket.ui.chart.LandingChartViewModelKeyName.className, com.obvevia.premarket.ui.chart.LandingChartViewModelKeyModule.provide())
            .put(com.obvevia.premarket.ui.login.LoginViewModelKeyName.className, com.obvevia.premarket.ui.login.LoginViewModelKeyModule.provide())
            .put(indices.MarketsIndicesViewModelKeyName.className, indices.MarketsIndicesViewModelKeyModule.provide())
            .put(minifuturedetails.MiniFutureDetailsViewModelKeyName.className, minifuturedetails.MiniFutureDetailsViewModelKeyModule.provide())
            .put(quanovan.QuanoVanViewModelKeyName.className, quanovan.QuanoVanViewModelKeyModule.provide())
            .put(mostactive.MostActiveViewModelKeyName.className, mostactive.MostActiveViewModelKeyModule.provide())
            .put(base.SavedStateViewModelKeyName.className, base.SavedStateViewModelKeyModule.provide())
            .put(detailnews.NewsDetailViewModelKeyName.className, detailnews.NewsDetailViewModelKeyModule.provide())
            .put(news.NewsViewModelKeyName.className, news.NewsViewModelKeyModule.provide())
            .put(performance.PerformanceViewModelKeyName.className, performance.PerformanceViewModelKeyModule.provide())
            .put(com.obvevia.premarket.ui.phoneDialog.PhoneDialogViewModelKeyName.className, com.obvevia.premarket.ui.phoneDialog.PhoneDialogViewModelKeyModule.provide())
            .put(com.obvevia.premarket.ui.promotion.PromotionViewModelKeyName.className, com.obvevia.premarket.ui.promotion.PromotionViewModelKeyModule.provide())
            .put(settings.SettingsViewModelKeyName.className, settings.SettingsViewModelKeyModule.provide())
            .put(com.obvevia.premarket.ui.splash.SplashViewModelKeyName.className, com.obvevia.premarket.ui.splash.SplashViewModelKeyModule.provide())
            .put(alerts.UnderlyingAlertsViewModelKeyName.className, alerts.UnderlyingAlertsViewModelKeyModule.provide())
            .put(underlyings.UnderlyingListViewModelKeyName.className, underlyings.UnderlyingListViewModelKeyModule.provide())
            .put(underlyings.UnderlyingsViewModelKeyName.className, underlyings.UnderlyingsViewModelKeyModule.provide())
            .put(detailwarrant.WarrantDetailViewModelKeyName.className, detailwarrant.WarrantDetailViewModelKeyModule.provide())
            .put(warrants.WarrantsViewModelKeyName.className, warrants.WarrantsViewModelKeyModule.provide())
            .put(watchlist.WatchlistViewModelKeyName.className, watchlist.WatchlistViewModelKeyModule.provide())
            .put(com.obvevia.premarket.ui.promotion.InfoViewModelKeyName.className, com.obvevia.premarket.ui.promotion.InfoViewModelKeyModule.provide())
            .build());
        }

        /**
         * Same two injections as the QuanoVanFilter and UnderlyingAlerts activities, both through
         * ActivityInjector, with storage set before the network state manager.
         */
        private FilterActivity injectFilterActivity2(FilterActivity instance) {
            ActivityInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            ActivityInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private MainActivity injectMainActivity2(MainActivity instance) {
            MainActivityInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            return instance;
        }

        private QuanoVanFilterActivity injectQuanoVanFilterActivity2(QuanoVanFilterActivity instance) {
            ActivityInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            ActivityInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private UnderlyingAlertsActivity injectUnderlyingAlertsActivity2(UnderlyingAlertsActivity instance) {
            ActivityInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            ActivityInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        /**
         * Each call builds a fresh ViewModelComponentBuilder. Every view model Hilt creates
         * through this factory therefore gets its own ViewModelComponentImpl, with its own
         * SavedStateHandle and its own 36 providers. All of them still draw dependencies from the
         * shared singleton and activity-retained components.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // getViewModelKeys() runs on every call too, so the 36-entry key map is rebuilt along
            // with the builder each time a factory is requested.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent));
        }
    }

    /**
     * Every non-empty inject here sets storage and network state through BaseFragmentInjector;
     * seven fragments also receive the shared executor (id 20) through their own injector classes.
     * The fragment passed to the constructor is not stored.
     */
    private static final class FragmentComponentImpl extends AppFragmentComponent {
        private final SingletonComponentImpl singletonComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private final FragmentComponentImpl fragmentComponent = this;

        private FragmentComponentImpl(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                ActivityComponentImpl activityComponent, Fragment fragmentParam) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public void inject(PhoneDialogFragment phoneDialogFragment) {
            // nothing to do
        }

        @Override
        public void inject(PerformanceFragment performanceFragment) {
            injectPerformanceFragment2(performanceFragment);
        }

        @Override
        public void inject(CompanyFragment companyFragment) {
            injectCompanyFragment(companyFragment);
        }

        @Override
        public void inject(NewsFragment newsFragment) {
            injectNewsFragment2(newsFragment);
        }

        @Override
        public void inject(CompanyWarrantsFragment companyWarrantsFragment) {
            injectCompanyWarrantsFragment2(companyWarrantsFragment);
        }

        @Override
        public void inject(CompanyQuanoVanFragment companyQuanoVanFragment) {
            injectCompanyQuanoVanFragment(companyQuanoVanFragment);
        }

        @Override
        public void inject(AlertsFragment alertsFragment) {
            injectAlertsFragment2(alertsFragment);
        }

        @Override
        public void inject(FxFragment fxFragment) {
            injectFxFragment(fxFragment);
        }

        @Override
        public void inject(MarketsFragment marketsFragment) {
            injectMarketsFragment2(marketsFragment);
        }

        @Override
        public void inject(FilterFragment filterFragment) {
            injectFilterFragment2(filterFragment);
        }

        @Override
        public void inject(MostActiveFragment mostActiveFragment) {
            injectMostActiveFragment(mostActiveFragment);
        }

        @Override
        public void inject(IndexDetailFragment indexDetailFragment) {
            injectIndexDetailFragment(indexDetailFragment);
        }

        @Override
        public void inject(MarketsIndicesFragment marketsIndicesFragment) {
            injectMarketsIndicesFragment(marketsIndicesFragment);
        }

        @Override
        public void inject(CryptosFragment cryptosFragment) {
            injectCryptosFragment2(cryptosFragment);
        }

        @Override
        public void inject(NewsDetailFragment newsDetailFragment) {
            injectNewsDetailFragment2(newsDetailFragment);
        }

        @Override
        public void inject(LandingChartFragment landingChartFragment) {
            injectLandingChartFragment2(landingChartFragment);
        }

        @Override
        public void inject(CompanyNewsFragment companyNewsFragment) {
            injectCompanyNewsFragment(companyNewsFragment);
        }

        @Override
        public void inject(MiniFutureDetailsFragment miniFutureDetailsFragment) {
            injectMiniFutureDetailsFragment(miniFutureDetailsFragment);
        }

        @Override
        public void inject(CryptoDetailFragment cryptoDetailFragment) {
            injectCryptoDetailFragment2(cryptoDetailFragment);
        }

        @Override
        public void inject(FxDetailFragment fxDetailFragment) {
            injectFxDetailFragment(fxDetailFragment);
        }

        @Override
        public void inject(UnderlyingListFragment underlyingListFragment) {
            injectUnderlyingListFragment(underlyingListFragment);
        }

        @Override
        public void inject(SettingsFragment settingsFragment) {
            injectSettingsFragment(settingsFragment);
        }

        @Override
        public void inject(WatchlistFragment watchlistFragment) {
            injectWatchlistFragment(watchlistFragment);
        }

        @Override
        public void inject(QuanoVanFilterFragment quanoVanFilterFragment) {
            injectQuanoVanFilterFragment2(quanoVanFilterFragment);
        }

        @Override
        public void inject(CompanyTopWarrantsFragment companyTopWarrantsFragment) {
            injectCompanyTopWarrantsFragment(companyTopWarrantsFragment);
        }

        @Override
        public void inject(FundsDetailsFragment fundsDetailsFragment) {
            injectFundsDetailsFragment(fundsDetailsFragment);
        }

        @Override
        public void inject(IndexPerformanceFragment indexPerformanceFragment) {
            injectIndexPerformanceFragment2(indexPerformanceFragment);
        }

        @Override
        public void inject(FundsCompanyFragment fundsCompanyFragment) {
            injectFundsCompanyFragment(fundsCompanyFragment);
        }

        @Override
        public void inject(UnderlyingsFragment underlyingsFragment) {
            injectUnderlyingsFragment(underlyingsFragment);
        }

        @Override
        public void inject(ContactFragment contactFragment) {
            injectContactFragment2(contactFragment);
        }

        @Override
        public void inject(WarrantDetailFragment warrantDetailFragment) {
            injectWarrantDetailFragment2(warrantDetailFragment);
        }

        /**
         * Delegates to the activity component, so a fragment's view models are found through the
         * same key map and built over the same singleton and retained components as the
         * activity's.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponent.getHiltInternalFactoryFactory();
        }

        /**
         * Base fields first, then the executor. The executor is the singleton of case 20, so every
         * fragment that receives one shares a single Executor.
         */
        private AlertsFragment injectAlertsFragment2(AlertsFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            alerts.AlertsFragmentInjector.injectExecutor(instance, (Executor) singletonComponent.executorProvider.get());
            return instance;
        }

        /**
         * Base fields only; most fragments below follow this same two-step pattern with no extra
         * members.
         */
        private CompanyFragment injectCompanyFragment(CompanyFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private CompanyQuanoVanFragment injectCompanyQuanoVanFragment(CompanyQuanoVanFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private CompanyNewsFragment injectCompanyNewsFragment(CompanyNewsFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            companynews.CompanyNewsFragmentInjector.injectExecutor(instance, (Executor) singletonComponent.executorProvider.get());
            return instance;
        }

        private CompanyTopWarrantsFragment injectCompanyTopWarrantsFragment(
                CompanyTopWarrantsFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            topwarrants.CompanyTopWarrantsFragmentInjector.injectExecutor(instance, (Executor) singletonComponent.executorProvider.get());
            return instance;
        }

        private CompanyWarrantsFragment injectCompanyWarrantsFragment2(CompanyWarrantsFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private ContactFragment injectContactFragment2(ContactFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private CryptoDetailFragment injectCryptoDetailFragment2(CryptoDetailFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private CryptosFragment injectCryptosFragment2(CryptosFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private FilterFragment injectFilterFragment2(FilterFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private FundsCompanyFragment injectFundsCompanyFragment(FundsCompanyFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private FundsDetailsFragment injectFundsDetailsFragment(FundsDetailsFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private FxDetailFragment injectFxDetailFragment(FxDetailFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private FxFragment injectFxFragment(FxFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private IndexDetailFragment injectIndexDetailFragment(IndexDetailFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private IndexPerformanceFragment injectIndexPerformanceFragment2(IndexPerformanceFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private LandingChartFragment injectLandingChartFragment2(LandingChartFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private MarketsFragment injectMarketsFragment2(MarketsFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private MarketsIndicesFragment injectMarketsIndicesFragment(MarketsIndicesFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            indices.MarketsIndicesFragmentInjector.injectExecutor(instance, (Executor) singletonComponent.executorProvider.get());
            return instance;
        }

        private MiniFutureDetailsFragment injectMiniFutureDetailsFragment(MiniFutureDetailsFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private QuanoVanFilterFragment injectQuanoVanFilterFragment2(QuanoVanFilterFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        /**
         * The executor here goes through app.mostactive.ui.FragmentExecutorInjector rather than an
         * injector in the fragment's own package, but it is still the shared executor of case 20.
         */
        private MostActiveFragment injectMostActiveFragment(MostActiveFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            app.mostactive.ui.FragmentExecutorInjector.injectExecutor(instance, (Executor) singletonComponent.executorProvider.get());
            return instance;
        }

        private NewsDetailFragment injectNewsDetailFragment2(NewsDetailFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private NewsFragment injectNewsFragment2(NewsFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            news.NewsFragmentInjector.injectExecutor(instance, (Executor) singletonComponent.executorProvider.get());
            return instance;
        }

        private PerformanceFragment injectPerformanceFragment2(PerformanceFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private UnderlyingListFragment injectUnderlyingListFragment(UnderlyingListFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private UnderlyingsFragment injectUnderlyingsFragment(UnderlyingsFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        private WarrantDetailFragment injectWarrantDetailFragment2(WarrantDetailFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            return instance;
        }

        /**
         * Last of the executor-receiving fragments; it uses app.watchlist.WatchlistInjector after
         * the two base injections.
         */
        private WatchlistFragment injectWatchlistFragment(WatchlistFragment instance) {
            BaseFragmentInjector.injectStorage(instance, (LocalStorage) singletonComponent.secureStorageProvider.get());
            BaseFragmentInjector.injectNetworkStateManager(instance, (NetworkStateManager) singletonComponent.networkStateManagerProvider.get());
            app.watchlist.WatchlistInjector.injectExecutor(instance, (Executor) singletonComponent.executorProvider.get());
            return instance;
        }
    }
}
