/*
 * Passes each request down the OkHttp chain unchanged. When the call throws an exception that
 * NetworkErrors classifies as a network error, it tells the NetworkStateManager and then rethrows
 * the same exception.
 */
package app.di2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import app.connection.NetworkStateManager;
import errors.NetworkErrors;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandlingInterceptor implements Interceptor {
    final NetworkStateManager networkStateManager;

    ErrorHandlingInterceptor(NetworkStateManager networkStateManager) {
        this.networkStateManager = networkStateManager;
    }

    @Override
    public Response intercept(
            Interceptor.Chain chain
    ) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        try {
            return chain.proceed(chain.request());
        } catch (Exception e) {
            if (NetworkErrors.isNetworkError(e)) {
                networkStateManager.onNetworkError();
            }
            // The exception is rethrown in every case, so callers still see the failure; only the
            // notification depends on the classification.
            throw e;
        }
    }
}
