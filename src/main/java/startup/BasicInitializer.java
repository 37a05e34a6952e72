package startup;

import android.app.Application;

import initializer.AppInitializer;

import timber.log.Timber;

/**
 * Start-up work that needs nothing from the graph: the app logs through Timber, which writes
 * nowhere until a tree is planted.
 */
public final class BasicInitializer implements AppInitializer {

    @Override
    public void initialize(Application application) {
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
