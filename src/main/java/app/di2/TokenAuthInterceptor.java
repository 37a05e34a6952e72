package app.di2;

import java.io.IOException;

import J6.Interceptor;
import J6.Request;
import J6.Response;
import e6.Intrinsics;
import premarket.repository.LocalStorage;

// Interceptor implementations
public final class TokenAuthInterceptor implements Interceptor {
    final LocalStorage storage;

    TokenAuthInterceptor(LocalStorage storage) {
        this.storage = storage;
    }

    /**
     * The token is read from storage on every request, so a token saved to storage applies from
     * the next call onward.
     */
    @Override
    public Response intercept(
            Interceptor.Chain chain
    ) throws IOException {
        Intrinsics.h(chain, "chain");
        Request request = chain.b();
        Request newRequest = request.h()
                .b("Authorization", "Bearer " + storage.getAccessToken())
                .d(request.g(), request.a())
                .a();
        f7.a_2.a.a("Token module: attached");
        return chain.proceed(newRequest);
    }
}
