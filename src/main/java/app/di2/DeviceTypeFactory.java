/*
 * Classifies the device as TABLET or PHONE from the given context through
 * AppContextModule.INSTANCE, and rejects a null answer.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.device.DeviceType;

public abstract class DeviceTypeFactory implements Factory {
    public static DeviceType get(Context context) {
        return (DeviceType) Preconditions.checkNotNullFromProvides(AppContextModule.INSTANCE.provideDeviceType(context));
    }
}
