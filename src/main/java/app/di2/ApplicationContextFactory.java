/*
 * Returns the Application's context through AppContextModule.INSTANCE, and throws
 * NullPointerException if that context comes back null.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationContextFactory implements Factory {
    public static Context provideContext(Application application) {
        return (Context) Preconditions.checkNotNullFromProvides(AppContextModule.INSTANCE.provideAppContext(application));
    }
}
