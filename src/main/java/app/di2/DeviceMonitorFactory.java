/*
 * Builds the StatisticsManager from the context, network state, device type, DAO and API service
 * via RepositoryModule.INSTANCE.provideDeviceMonitor, which also derives a
 * NotificationManagerCompat from the context. A null result throws NullPointerException.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiService;
import app.connection.NetworkStateManager;
import app.device.DeviceType;
import app.statistics.StatisticsManager;
import app.repository.PremarketDao;

public abstract class DeviceMonitorFactory implements Factory {
    public static StatisticsManager get(
            Context context, NetworkStateManager networkStateManager, DeviceType deviceType, PremarketDao dbHelper, ApiService bankService) {
        return (StatisticsManager) Preconditions.checkNotNullFromProvides(
                RepositoryModule.INSTANCE.provideDeviceMonitor(context, networkStateManager, deviceType, dbHelper, bankService));
    }
}
