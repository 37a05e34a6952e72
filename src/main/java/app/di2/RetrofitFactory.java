package app.di2;

import D5.Factory;
import D5.Preconditions;
import J6.HttpUrl;
import J6.OkHttpClient;
import c7.Retrofit;
import i4.Gson;

/**
 * Each call builds a new Retrofit; authentication behaviour follows the client passed in.
 */
public abstract class RetrofitFactory implements Factory {
    public static Retrofit get(
            NetworkModule module, HttpUrl httpUrl, OkHttpClient client, Gson gson) {
        return (Retrofit) Preconditions.d(
            module.createRetrofit(httpUrl, client, gson));
    }
}
