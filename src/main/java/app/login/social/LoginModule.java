/*
 * Koin module body that declares five login definitions in order: FacebookManager,
 * CallbackManager, GoogleManager, SocialLogin and SocialLoginViewModel. Each one gets a
 * BeanDefinition keyed by its Kotlin class, a definition function and a kind, and is then added to
 * the module. All of them are factories, which build a new instance on every resolution, except
 * GoogleManager, which is a single shared instance. The view-model definition is also flagged for
 * Koin's ViewModel support.
 */
package app.login.social;

import auth.social.FacebookManager;
import auth.social.GoogleManager;
import auth.social.SocialLogin;

import com.facebook.CallbackManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

import unnamed.ModuleDefinitions;

public final class LoginModule extends Lambda implements Function1 {
    /**
     * Shared stateless instance; invoking it on a Module performs all the declarations.
     */
    public static final LoginModule INSTANCE = new LoginModule();

    public LoginModule() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Module module = (Module) obj;
        // A null module fails the Kotlin parameter check with a NullPointerException before
        // anything is declared.
        if (module == null) {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            throw null;
        }
        LoginModuleFactory facebookFactory = LoginModuleFactory.INSTANCE;
        Kind facebookKind = Kind.Factory;
        // Both leading constructor arguments are null, so this definition is resolved by class
        // alone, without a qualifier.
        BeanDefinition facebookDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FacebookManager.class));
        facebookDefinition.setDefinition(facebookFactory);
        facebookDefinition.setKind(facebookKind);
        module.declareDefinition(facebookDefinition, new Options(false, false));
        CallbackManagerFactory callbackFactory = CallbackManagerFactory.INSTANCE;
        Kind callbackKind = Kind.Factory;
        BeanDefinition callbackDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CallbackManager.class));
        callbackDefinition.setDefinition(callbackFactory);
        callbackDefinition.setKind(callbackKind);
        module.declareDefinition(callbackDefinition, new Options(false, false));
        ModuleDefinitions googleFactory = ModuleDefinitions.GOOGLE_MANAGER;
        // Kind.Single means every consumer receives the same GoogleManager, including every
        // SocialLoginViewModel built by LoginViewModelFactory.
        Kind googleKind = Kind.Single;
        BeanDefinition googleDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GoogleManager.class));
        googleDefinition.setDefinition(googleFactory);
        googleDefinition.setKind(googleKind);
        // Declared directly on the module like the others, with both option flags false.
        module.declareDefinition(googleDefinition, new Options(false, false));
        ModuleDefinitions socialFactory = ModuleDefinitions.SOCIAL_LOGIN;
        Kind socialKind = Kind.Factory;
        BeanDefinition socialDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SocialLogin.class));
        socialDefinition.setDefinition(socialFactory);
        socialDefinition.setKind(socialKind);
        module.declareDefinition(socialDefinition, new Options(false, false));
        LoginViewModelFactory viewModelFactory = LoginViewModelFactory.INSTANCE;
        Kind viewModelKind = Kind.Factory;
        BeanDefinition viewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class));
        viewModelDefinition.setDefinition(viewModelFactory);
        viewModelDefinition.setKind(viewModelKind);
        module.declareDefinition(viewModelDefinition, new Options(false, false));
        // Flags the already declared definition object as a ViewModel; the call mutates the same
        // instance that was passed to the module.
        ModuleExtKt.setIsViewModel(viewModelDefinition);
        return Unit.INSTANCE;
    }
}
