/*
 * Koin definition that resolves AdsApi from the scope and wraps it in a new AdRepository;
 * AuthApiFactory supplies the AdsApi, so both must be registered.
 */
package app.data.di;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.api.AdsApi;
import app.remote.repository.AdRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsServiceFactory extends Lambda<AdRepository>
        implements Function2<Scope, DefinitionParameters, AdRepository> {
    public static final SettingsServiceFactory INSTANCE = new SettingsServiceFactory();

    @Override
    public AdRepository invoke(Scope scope, DefinitionParameters parameters) {
        // Null qualifier and parameters select the default AdsApi binding.
        AdsApi adsApi = scope.get(Reflection.getOrCreateKotlinClass(AdsApi.class), null, null);
        return new AdRepository(adsApi);
    }

    public SettingsServiceFactory() {
        super(2);
    }
}
