/*
 * Returns a new DeviceTokenProviderImpl on every call via AppContextModule.INSTANCE, and throws
 * NullPointerException if the module yields null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.token.DeviceTokenProvider;

public abstract class DeviceTokenProviderFactory implements Factory {
    public static DeviceTokenProvider provideDeviceTokenProvider() {
        return (DeviceTokenProvider) Preconditions.checkNotNullFromProvides(AppContextModule.INSTANCE.provideDeviceTokenProvider());
    }
}
