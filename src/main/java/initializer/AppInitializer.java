package initializer;

import android.app.Application;

/**
 * One piece of start-up work, run by the application once it is injected.
 */
public interface AppInitializer {

    void initialize(Application application);
}
