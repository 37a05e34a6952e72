package app.di2;

import android.app.Application;
import android.content.Context;

import D5.Factory;
import D5.Preconditions;

/**
 * Each call returns the application context of the given Application.
 */
public abstract class ApplicationContextFactory implements Factory {
    public static Context get(Application application) {
        return (Context) Preconditions.d(AppContextModule.INSTANCE.provideAppContext(application));
    }
}
