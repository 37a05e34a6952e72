/*
 * Narrows Hilt's retained component builder so that build returns this app's
 * AppActivityRetainedComponent.
 */
package com.obvevia.premarket;

import components.AppActivityRetainedComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component; Hilt's retained component manager calls it.
 */
public interface ActivityRetainedComponentBuilder
        extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

    /**
     * Returns this narrower builder type so that chained calls keep it.
     */
    @Override
    ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);

    @Override
    AppActivityRetainedComponent build();
}
