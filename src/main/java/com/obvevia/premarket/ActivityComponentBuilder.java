package com.obvevia.premarket;

import android.app.Activity;

import components.AppActivityComponent;

/**
 * Builds one activity component per activity; Hilt's activity component manager calls it.
 */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    @Override
    ActivityComponentBuilder activity(Activity activity);

    @Override
    AppActivityComponent build();
}
