package interceptors;

import java.util.Collections;
import java.util.Set;

import okhttp3.Interceptor;

/**
 * Network interceptors added to both HTTP clients after their own three. This build adds none.
 */
public abstract class InterceptorsFactory {

    public static Set<Interceptor> provideInterceptors() {
        return Collections.emptySet();
    }
}
