/*
 * Koin definition function that builds a LiveTvViewModel. Each call resolves GetLiveTvUseCase,
 * GetAdLiveTvUseCase and SetLogAdLiveTvUseCase from the given scope and passes them to the
 * constructor in that order. LiveTvModule registers it with Factory kind, so every request gets a
 * new view model.
 */
package app.ui.livetv;

import app.domain.ad.GetAdLiveTvUseCase;
import app.domain.ad.SetLogAdLiveTvUseCase;
import app.domain.livetv.GetLiveTvUseCase;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelDefinition extends Lambda implements Function2 {
    public final static ViewModelDefinition INSTANCE = new ViewModelDefinition();

    public ViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        Scope koinScope = (Scope) scope;
        DefinitionParameters parameters = (DefinitionParameters) params;

        // The parameters are checked for null but not otherwise used.
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        return new LiveTvViewModel((GetLiveTvUseCase) koinScope.get(Reflection.getOrCreateKotlinClass(GetLiveTvUseCase.class), null, null), (GetAdLiveTvUseCase) koinScope.get(Reflection.getOrCreateKotlinClass(GetAdLiveTvUseCase.class), null, null), (SetLogAdLiveTvUseCase) koinScope.get(Reflection.getOrCreateKotlinClass(SetLogAdLiveTvUseCase.class), null, null));
    }
}
