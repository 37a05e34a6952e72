package app.di;

import android.app.Application;
import android.content.Context;

/**
 * Provides the Application obtained from the given context
 */
public final class ApplicationModule {
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    /**
     * The result comes only from the context given at construction.
     */
    Application provideApplication() {
        return x5.a_2.a(context);
    }
}
