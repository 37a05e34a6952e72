/*
 * Sets the messaging service's storage, news repository and auth repository fields, one static
 * setter per field; each setter only assigns its field, so all three must run before the service
 * reads those fields.
 */
package notification;

import com.obvevia.premarket.notification.MyFirebaseMessagingService;

import premarket.repository.AuthRepository;
import premarket.repository.LocalStorage;
import premarket.repository.NewsRepository;

/**
 * Members injector of MyFirebaseMessagingService.
 */
public abstract class MessagingServiceInjector {

    public static void injectStorage(MyFirebaseMessagingService instance, LocalStorage storage) {
        instance.storage = storage;
    }

    public static void injectNewsRepository(MyFirebaseMessagingService instance, NewsRepository newsRepository) {
        instance.newsRepository = newsRepository;
    }

    public static void injectAuthRepository(MyFirebaseMessagingService instance, AuthRepository authRepository) {
        instance.authRepository = authRepository;
    }
}
