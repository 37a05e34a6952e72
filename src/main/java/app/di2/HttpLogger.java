/*
 * Sends every line the OkHttp logging interceptor emits to Timber at debug level, under the
 * API_NETWORK_PROVIDER tag.
 */
package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {

    HttpLogger() {
    }

    @Override
    public void log(
            String message
    ) {
        Intrinsics.checkNotNullParameter(message, "message");
        Timber.tag("API_NETWORK_PROVIDER").d(message);
    }
}
