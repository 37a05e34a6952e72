/*
 * Takes the same inputs as RetrofitFactory but routes them to createRetrofitWithAuth, whose body
 * matches createRetrofit. Any difference between the two results therefore comes from the
 * arguments supplied here.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import com.google.gson.Gson;

public abstract class RetrofitWithAuthFactory implements Factory {
    public static Retrofit provideRetrofitWithAuth(
            NetworkModule module, HttpUrl httpUrl, OkHttpClient client, Gson gson) {
        return (Retrofit) Preconditions.checkNotNullFromProvides(
            module.createRetrofitWithAuth(httpUrl, client, gson));
    }
}
