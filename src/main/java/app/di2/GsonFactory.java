/*
 * Returns the lenient Gson instance built by the given NetworkModule, and rejects null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

public abstract class GsonFactory implements Factory {
    public static Gson get(NetworkModule module) {
        return (Gson) Preconditions.checkNotNullFromProvides(module.createGson());
    }
}
