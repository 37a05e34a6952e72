/*
 * Service-scoped component type that declares just one method, the abstract inject overload for
 * the messaging service.
 */
package components;

import com.obvevia.premarket.notification.MyFirebaseMessagingService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One per service: injects the messaging service.
 */
public abstract class AppServiceComponent implements ServiceComponent, GeneratedComponent {

    public abstract void inject(MyFirebaseMessagingService myFirebaseMessagingService);
}
