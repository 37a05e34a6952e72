package app.di2;

import D5.Factory;
import D5.Preconditions;
import app.token.DeviceTokenProvider;

/**
 * Takes no inputs; each call yields a new DeviceTokenProviderImpl.
 */
public abstract class DeviceTokenProviderFactory implements Factory {
    public static DeviceTokenProvider get() {
        return (DeviceTokenProvider) Preconditions.d(AppContextModule.INSTANCE.provideDeviceTokenProvider());
    }
}
