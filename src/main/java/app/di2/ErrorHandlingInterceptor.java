package app.di2;

import java.io.IOException;

import J6.Interceptor;
import J6.Response;
import app.connection.NetworkStateManager;
import app.network.NetworkErrors;
import e6.Intrinsics;

public final class ErrorHandlingInterceptor implements Interceptor {
    final NetworkStateManager networkStateManager;

    ErrorHandlingInterceptor(NetworkStateManager networkStateManager) {
        this.networkStateManager = networkStateManager;
    }

    /**
     * Only exceptions that NetworkErrors classifies as network errors notify the state manager.
     * Every exception is rethrown unchanged, and HTTP error responses pass through without notice.
     */
    @Override
    public Response intercept(
            Interceptor.Chain chain
    ) throws IOException {
        Intrinsics.h(chain, "chain");
        try {
            return chain.proceed(chain.b());
        } catch (Exception e) {
            if (NetworkErrors.isNetworkError(e)) {
                networkStateManager.onNetworkError();
            }
            throw e;
        }
    }
}
