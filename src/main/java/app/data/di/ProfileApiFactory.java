/*
 * Koin definition that creates a MovieApi implementation through Retrofit on the shared
 * OkHttpClient from HttpClientHolder, converting with Gson and adapting calls to RxJava 2. It
 * reads nothing from the definition parameters.
 */
package app.data.di;

import com.google.gson.GsonBuilder;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.api.MovieApi;
import app.data.service.HttpClientHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProfileApiFactory extends Lambda<MovieApi>
        implements Function2<Scope, DefinitionParameters, MovieApi> {
    public static final ProfileApiFactory INSTANCE = new ProfileApiFactory();

    @Override
    public MovieApi invoke(Scope scope, DefinitionParameters parameters) {
        // An HttpClientHolder definition is required in the scope; otherwise Koin throws before
        // Retrofit is configured.
        HttpClientHolder holder = scope.get(Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null);
        // The base URL falls back to a default when the api.url system property is unset; lenient
        // Gson accepts loosely formed JSON.
        return new Retrofit.Builder()
                .client(holder.client)
                .baseUrl(System.getProperty("api.url", "https://streaming.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().setPrettyPrinting().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(MovieApi.class);
    }

    public ProfileApiFactory() {
        // Arity 2 matches Function2.
        super(2);
    }
}
