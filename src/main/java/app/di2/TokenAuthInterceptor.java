/*
 * Adds a bearer Authorization header, built from the access token held in LocalStorage, to every
 * request that passes through, then continues the chain.
 */
package app.di2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;
import premarket.repository.LocalStorage;
import timber.log.Timber;

// Interceptor implementations
public final class TokenAuthInterceptor implements Interceptor {
    final LocalStorage storage;

    TokenAuthInterceptor(LocalStorage storage) {
        this.storage = storage;
    }

    @Override
    public Response intercept(
            Interceptor.Chain chain
    ) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // header replaces any Authorization value already on the request, and storage is queried
        // on every request rather than once. The method and body are carried over as they were.
        Request newRequest = request.newBuilder()
                .header("Authorization", "Bearer " + storage.getAccessToken())
                .method(request.method(), request.body())
                .build();
        Timber.d("Token module: attached");
        return chain.proceed(newRequest);
    }
}
