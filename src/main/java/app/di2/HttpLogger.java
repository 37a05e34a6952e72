package app.di2;

import W6.HttpLoggingInterceptor;
import e6.Intrinsics;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {

    HttpLogger() {
    }

    /**
     * Called for each line produced by the logging interceptor; the text is forwarded unmodified.
     */
    @Override
    public void log(
            String message
    ) {
        Intrinsics.h(message, "message");
        f7.a_2.a.f("API_NETWORK_PROVIDER").a(message);
    }
}
