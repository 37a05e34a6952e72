package app.di2;

import D5.Factory;
import D5.Preconditions;
import i4.Gson;

/**
 * Each call builds a new Gson with the module's fixed builder settings.
 */
public abstract class GsonFactory implements Factory {
    public static Gson get(NetworkModule module) {
        return (Gson) Preconditions.d(module.createGson());
    }
}
