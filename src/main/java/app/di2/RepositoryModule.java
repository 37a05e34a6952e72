/*
 * Builds each repository as a new object per call on the stateless INSTANCE. Every method checks
 * its arguments for null, naming the failing parameter, and then constructs a concrete
 * implementation. Most methods pair the ApiService with the PremarketDao. provideSessionRepository
 * and provideStorageRepository pair it with LocalStorage instead, provideSyncRepository takes all
 * three, provideNotificationService uses the API alone, and provideDeviceMonitor adds network,
 * device and notification objects.
 */
package app.di2;

import android.content.Context;

import app.api.ApiService;
import app.connection.NetworkStateManager;
import app.device.DeviceType;
import app.statistics.StatisticsManager;
import app.device.StatisticsManagerImpl;
import app.repository.PremarketDao;
import kotlin.jvm.internal.Intrinsics;
import premarket.repository.AlertsRepository;
import premarket.repository.AlertsRepositoryImpl;
import premarket.repository.CryptoRepository;
import premarket.repository.CryptoRepositoryImpl;
import premarket.repository.FilterRepositoryImpl;
import premarket.repository.FxRepository;
import premarket.repository.FxRepositoryImpl;
import premarket.repository.InfoRepository;
import premarket.repository.ListRepository;
import premarket.repository.ListSyncRepositoryImpl;
import premarket.repository.LocalStorage;
import premarket.repository.MarketDataRepositoryImpl;
import premarket.repository.NewsRepository;
import premarket.repository.NewsRepositoryImpl;
import premarket.repository.QuanoVanRepository;
import premarket.repository.QuanoVanRepositoryImpl;
import premarket.repository.ProductRepositoryImpl;
import premarket.repository.PromotionRepositoryImpl;
import premarket.repository.StockMarketRepository;
import premarket.repository.TransactionRepository;
import premarket.repository.TransactionRepositoryImpl;
import premarket.repository.UserRepository;
import premarket.repository.UserRepositoryImpl;
import premarket.repository.WarrantsRepository;
import premarket.repository.WatchlistRepository;
import warrant.viewmodel.DefaultFilterRepository;
import warrant.viewmodel.FilterRepository;
import androidx.core.app.NotificationManagerCompat;

public final class RepositoryModule {

    public static final RepositoryModule INSTANCE = new RepositoryModule();

    private RepositoryModule() {
    }

    /**
     * Returns a ListSyncRepositoryImpl typed as ListRepository. AccountRepositoryFactory reaches
     * it through INSTANCE.
     */
    public final ListRepository provideAccountRepository(
            ApiService api,
            PremarketDao database
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        return new ListSyncRepositoryImpl(api, database);
    }

    /**
     * Returns a CryptoRepositoryImpl over the API and DAO, and CardRepositoryFactory calls it.
     */
    public final CryptoRepository provideCardRepository(
            ApiService api,
            PremarketDao database
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        return new CryptoRepositoryImpl(api, database);
    }

    /**
     * Needs only the API service. The result is a DefaultFilterRepository typed as
     * FilterRepository, and NotificationServiceFactory uses it.
     */
    public final FilterRepository provideNotificationService(
            ApiService api
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        return new DefaultFilterRepository(api);
    }

    /**
     * Returns an FxRepositoryImpl, and StatementRepositoryFactory calls it.
     */
    public final FxRepository provideStatementRepository(
            ApiService api,
            PremarketDao database
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        return new FxRepositoryImpl(api, database);
    }

    /**
     * Builds a PromotionRepositoryImpl typed as InfoRepository from the API and LocalStorage
     * rather than the DAO. SessionRepositoryFactory calls it.
     */
    public final InfoRepository provideSessionRepository(
            ApiService api,
            LocalStorage storage
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(storage, "storage");
        return new PromotionRepositoryImpl(api, storage);
    }

    /**
     * Returns a QuanoVanRepositoryImpl over the API and DAO.
     */
    public final QuanoVanRepository provideProfileRepository(
            ApiService api,
            PremarketDao database
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        return new QuanoVanRepositoryImpl(api, database);
    }

    /**
     * Returns a TransactionRepositoryImpl, and TransactionRepositoryFactory calls it.
     */
    public final TransactionRepository provideTransactionRepository(
            ApiService api,
            PremarketDao database
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        return new TransactionRepositoryImpl(api, database);
    }

    /**
     * This is the only method here that takes a Context. The context is used just to obtain a
     * NotificationManagerCompat for StatisticsManagerImpl and is not passed on.
     */
    public final StatisticsManager provideDeviceMonitor(
            Context context,
            NetworkStateManager networkStateManager,
            DeviceType deviceType,
            PremarketDao dbHelper,
            ApiService bankService
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(networkStateManager, "networkStateManager");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(dbHelper, "dbHelper");
        Intrinsics.checkNotNullParameter(bankService, "bankService");

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        Intrinsics.checkNotNullExpressionValue(manager, "from(...)");
        return new StatisticsManagerImpl(networkStateManager, manager, deviceType, dbHelper, bankService);
    }

    /**
     * Returns a MarketDataRepositoryImpl typed as StockMarketRepository, and
     * SettingsRepositoryFactory calls it.
     */
    public final StockMarketRepository provideSettingsRepository(
            ApiService api,
            PremarketDao database
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        return new MarketDataRepositoryImpl(api, database);
    }

    /**
     * Builds a UserRepositoryImpl from the API and LocalStorage, and StorageRepositoryFactory
     * calls it.
     */
    public final UserRepository provideStorageRepository(
            ApiService api,
            LocalStorage storage
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(storage, "storage");
        return new UserRepositoryImpl(api, storage);
    }

    /**
     * Returns a FilterRepositoryImpl typed as WarrantsRepository, which is a different class from
     * the DefaultFilterRepository built by provideNotificationService. DocumentRepositoryFactory
     * calls it.
     */
    public final WarrantsRepository provideDocumentRepository(
            ApiService api,
            PremarketDao database
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        return new FilterRepositoryImpl(api, database);
    }

    /**
     * This is the only method taking the API, DAO and LocalStorage together. The result is a
     * ProductRepositoryImpl typed as WatchlistRepository.
     */
    public final WatchlistRepository provideSyncRepository(
            ApiService api,
            PremarketDao database,
            LocalStorage storage
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(storage, "storage");
        return new ProductRepositoryImpl(api, database, storage);
    }

    /**
     * Returns an AlertsRepositoryImpl over the API and DAO.
     */
    public final AlertsRepository provideAlertsRepository(
            ApiService api,
            PremarketDao database
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        return new AlertsRepositoryImpl(api, database);
    }

    /**
     * Returns a NewsRepositoryImpl over the API and DAO.
     */
    public final NewsRepository provideNewsRepository(
            ApiService api,
            PremarketDao database
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        return new NewsRepositoryImpl(api, database);
    }
}
