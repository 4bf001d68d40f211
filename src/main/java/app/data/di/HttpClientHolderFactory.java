/*
 * Koin definition that resolves the OkHttpClient built by HttpClientFactory and wraps it in a new
 * HttpClientHolder, whose client field each Retrofit API factory here reads.
 */
package app.data.di;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.service.HttpClientHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;

public final class HttpClientHolderFactory extends Lambda<HttpClientHolder>
        implements Function2<Scope, DefinitionParameters, HttpClientHolder> {
    public static final HttpClientHolderFactory INSTANCE = new HttpClientHolderFactory();

    @Override
    public HttpClientHolder invoke(Scope scope, DefinitionParameters parameters) {
        // An OkHttpClient definition must be registered in the scope for this lookup to succeed.
        OkHttpClient okHttpClient = scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        return new HttpClientHolder(okHttpClient);
    }

    public HttpClientHolderFactory() {
        super(2);
    }
}
