package com.obvevia.premarket;

import android.app.Service;

import components.AppServiceComponent;

/**
 * Builds one service component per service; Hilt's service component manager calls it.
 */
public interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {

    @Override
    ServiceComponentBuilder service(Service service);

    @Override
    AppServiceComponent build();
}
