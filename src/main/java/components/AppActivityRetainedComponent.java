/*
 * Retained-scope component type, reached through Hilt's activity-retained lifecycle entry point,
 * that yields the builder for activity components.
 */
package components;

import com.obvevia.premarket.ActivityComponentBuilder;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Outlives configuration changes of an activity; builds the activity components.
 */
public abstract class AppActivityRetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Required by ActivityComponentBuilderEntryPoint; Hilt's ActivityComponentManager calls it on
     * this component when it builds an activity's component.
     */
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();
}
