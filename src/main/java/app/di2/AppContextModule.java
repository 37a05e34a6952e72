/*
 * Supplies app-wide objects derived from the Application: its application context, a new
 * DeviceTokenProviderImpl on each call, and a phone-or-tablet DeviceType. The single INSTANCE
 * holds no fields, so these methods can be called in any order.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import app.device.DeviceType;
import app.device.DeviceTypeDetector;
import app.token.DeviceTokenProvider;
import app.token.DeviceTokenProviderImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AppContextModule {

    public static final AppContextModule INSTANCE = new AppContextModule();

    private AppContextModule() {
    }

    public final Context provideAppContext(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        Context applicationContext = app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return applicationContext;
    }

    public final DeviceTokenProvider provideDeviceTokenProvider() {
        return new DeviceTokenProviderImpl();
    }

    public final DeviceType provideDeviceType(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // There are only two outcomes: TABLET when DeviceTypeDetector reports a tablet for this
        // context, and PHONE in every other case.
        if (DeviceTypeDetector.INSTANCE.isTablet(context)) {
            return DeviceType.TABLET;
        }
        return DeviceType.PHONE;
    }
}
