/*
 * Application-level component type from which the retained-scope and service-scope component
 * builders are handed out.
 */
package components;

import app.base.AppConfigurer;

import com.obvevia.premarket.ActivityRetainedComponentBuilder;
import com.obvevia.premarket.AppApplication;
import com.obvevia.premarket.ServiceComponentBuilder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application's component: the entry points Hilt's managers look up on the application, and
 * the injection of the application itself, which Hilt_AppApplication asks for as configure().
 */
public abstract class AppSingletonComponent implements SingletonComponent, GeneratedComponent, AppConfigurer,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public abstract void inject(AppApplication application);

    /**
     * Final bridge for AppConfigurer: it passes the application straight to the abstract inject
     * overload, so subclasses implement inject and cannot alter configure.
     */
    @Override
    public final void configure(AppApplication app) {
        inject(app);
    }

    /**
     * The return types chain the scopes: this gives the retained builder, the retained component
     * gives the activity builder, and the activity component gives the fragment builder.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Hilt's ServiceComponentManager calls this on the application's component to build a service
     * component.
     */
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
}
