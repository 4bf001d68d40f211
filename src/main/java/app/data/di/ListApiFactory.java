/*
 * Koin definition that builds a UserApi through Retrofit over the OkHttpClient from
 * HttpClientHolder, with Gson bodies and RxJava 2 return types. The definition parameters are not
 * used.
 */
package app.data.di;

import com.google.gson.GsonBuilder;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.api.UserApi;
import app.data.service.HttpClientHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ListApiFactory extends Lambda<UserApi>
        implements Function2<Scope, DefinitionParameters, UserApi> {
    public static final ListApiFactory INSTANCE = new ListApiFactory();

    @Override
    public UserApi invoke(Scope scope, DefinitionParameters parameters) {
        // Koin throws here unless an HttpClientHolder is defined, so HttpClientHolderFactory must
        // be registered.
        HttpClientHolder holder = scope.get(Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null);
        // The api.url system property overrides the default base URL; lenient Gson accepts loosely
        // formed JSON.
        return new Retrofit.Builder()
                .client(holder.client)
                .baseUrl(System.getProperty("api.url", "https://streaming.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().setPrettyPrinting().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(UserApi.class);
    }

    public ListApiFactory() {
        // Arity 2 matches Function2.
        super(2);
    }
}
