/*
 * Koin definition that builds the OkHttpClient shared by the Retrofit factories, which reach it
 * through HttpClientHolderFactory; it ignores the scope and the definition parameters.
 */
package app.data.di;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

public final class HttpClientFactory extends Lambda<OkHttpClient>
        implements Function2<Scope, DefinitionParameters, OkHttpClient> {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    @Override
    public OkHttpClient invoke(Scope scope, DefinitionParameters parameters) {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // Each limit applies separately to one phase, so a stalled connect, write or read fails
        // after 10 seconds.
        okHttpClient.connectTimeout(10L, TimeUnit.SECONDS);
        okHttpClient.writeTimeout(10L, TimeUnit.SECONDS);
        okHttpClient.readTimeout(10L, TimeUnit.SECONDS);
        return okHttpClient.build();
    }

    public HttpClientFactory() {
        // Arity 2 matches Function2.
        super(2);
    }
}
