/*
 * Builds the data layer's Koin module: invoke receives a Module and adds one definition per type,
 * keyed by that type's class. The HTTP client, its holder and the seven API interfaces are
 * singles, built on first lookup and then shared. The eight repositories and the download store
 * are factories, so each lookup builds a new object. Objects are built at lookup rather than at
 * registration, so the order of the blocks sets no creation order.
 */
package app.data.di;

import app.data.api.AdsApi;
import app.data.api.HomeApi;
import app.data.api.LiveStreamingApi;
import app.data.api.MovieApi;
import app.data.api.SearchApi;
import app.data.api.UserApi;
import app.data.api.UserListApi;
import app.data.service.HttpClientHolder;
import app.remote.repository.AdRepository;
import app.remote.repository.HomeRepository;
import app.remote.repository.LiveTvRepository;
import app.remote.repository.LoginRepository;
import app.remote.repository.MoviesRepository;
import app.remote.repository.MyListRepository;
import app.remote.repository.ProfileRepository;
import app.remote.repository.SearchRepository;
import app.data.local.dao.DownloadStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Module definition: the HTTP client, the API client and the API services are
 * registered as singletons, the repositories and stores as factories.
 */
public final class AppModule extends Lambda implements Function1 {
    /**
     * The class has no fields, so invoking this one instance on two modules registers the same
     * definitions in each.
     */
    public static final AppModule INSTANCE = new AppModule();

    /**
     * Passes 1 to the superclass. invoke(Object) below is the single-argument method this class
     * implements.
     */
    public AppModule() {
        super(1);
    }

    /**
     * Registers every definition into the module passed in. The argument is cast without a check,
     * so anything other than a Module throws ClassCastException before anything is registered.
     * Each type key below appears exactly once in this module.
     */
    @Override
    public Object invoke(Object obj) {
        Module module = (Module) obj;
        // Every definition follows the same order. It is built from two nulls and the type key,
        // then gets its factory object and its scope, and only then goes to the module. The HTTP
        // client is keyed by OkHttpClient.class rather than by an app type.
        BeanDefinition httpClientDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
        httpClientDefinition.setDefinition(HttpClientFactory.INSTANCE);
        // With Single, every consumer that resolves OkHttpClient gets the same client object and
        // so shares its connection pool.
        httpClientDefinition.setKind(Kind.Single);
        // Every definition, Single or Factory, goes to module.declareDefinition with a fresh
        // Options(false, false).
        module.declareDefinition(httpClientDefinition, new Options(false, false));
        // HttpClientHolder has its own single key beside OkHttpClient, so either type can be
        // requested and each resolves to one instance.
        BeanDefinition httpClientHolderDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(HttpClientHolder.class));
        httpClientHolderDefinition.setDefinition(HttpClientHolderFactory.INSTANCE);
        httpClientHolderDefinition.setKind(Kind.Single);
        // As with the client, the Options flags leave this single unbuilt until first lookup and
        // do not mark it as an override of another definition with the same key.
        module.declareDefinition(httpClientHolderDefinition, new Options(false, false));
        BeanDefinition adsApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AdsApi.class));
        // The type key, not the name of the factory object, decides what is registered: lookups of
        // AdsApi are answered by AuthApiFactory.INSTANCE.
        adsApiDefinition.setDefinition(AuthApiFactory.INSTANCE);
        adsApiDefinition.setKind(Kind.Single);
        module.declareDefinition(adsApiDefinition, new Options(false, false));
        BeanDefinition homeApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(HomeApi.class));
        // Key and factory are paired only by sitting in the same block, so moving a setDefinition
        // line to another block changes which object answers which type; here
        // UserApiFactory.INSTANCE answers HomeApi.
        homeApiDefinition.setDefinition(UserApiFactory.INSTANCE);
        homeApiDefinition.setKind(Kind.Single);
        module.declareDefinition(homeApiDefinition, new Options(false, false));
        BeanDefinition movieApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MovieApi.class));
        // ProfileApiFactory.INSTANCE answers MovieApi, and as a single it gives every caller one
        // shared MovieApi object.
        movieApiDefinition.setDefinition(ProfileApiFactory.INSTANCE);
        movieApiDefinition.setKind(Kind.Single);
        module.declareDefinition(movieApiDefinition, new Options(false, false));
        BeanDefinition userApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(UserApi.class));
        // ListApiFactory.INSTANCE answers UserApi.
        userApiDefinition.setDefinition(ListApiFactory.INSTANCE);
        userApiDefinition.setKind(Kind.Single);
        module.declareDefinition(userApiDefinition, new Options(false, false));
        BeanDefinition userListApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(UserListApi.class));
        // DetailApiFactory.INSTANCE answers UserListApi.
        userListApiDefinition.setDefinition(DetailApiFactory.INSTANCE);
        userListApiDefinition.setKind(Kind.Single);
        module.declareDefinition(userListApiDefinition, new Options(false, false));
        BeanDefinition searchApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SearchApi.class));
        // HistoryApiFactory.INSTANCE answers SearchApi.
        searchApiDefinition.setDefinition(HistoryApiFactory.INSTANCE);
        searchApiDefinition.setKind(Kind.Single);
        module.declareDefinition(searchApiDefinition, new Options(false, false));
        BeanDefinition liveStreamingApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LiveStreamingApi.class));
        // SearchApiFactory.INSTANCE answers the LiveStreamingApi key, not the SearchApi key; this
        // is the last single.
        liveStreamingApiDefinition.setDefinition(SearchApiFactory.INSTANCE);
        liveStreamingApiDefinition.setKind(Kind.Single);
        module.declareDefinition(liveStreamingApiDefinition, new Options(false, false));
        // From here on every definition uses the Factory scope.
        BeanDefinition homeRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(HomeRepository.class));
        // UserServiceFactory.INSTANCE answers HomeRepository. As a factory it runs on every
        // lookup, so two lookups give two separate objects that share no state through themselves.
        homeRepositoryDefinition.setDefinition(UserServiceFactory.INSTANCE);
        homeRepositoryDefinition.setKind(Kind.Factory);
        module.declareDefinition(homeRepositoryDefinition, new Options(false, false));
        BeanDefinition moviesRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MoviesRepository.class));
        // ProfileServiceFactory.INSTANCE answers MoviesRepository.
        moviesRepositoryDefinition.setDefinition(ProfileServiceFactory.INSTANCE);
        moviesRepositoryDefinition.setKind(Kind.Factory);
        module.declareDefinition(moviesRepositoryDefinition, new Options(false, false));
        BeanDefinition loginRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LoginRepository.class));
        // ListServiceFactory.INSTANCE answers LoginRepository.
        loginRepositoryDefinition.setDefinition(ListServiceFactory.INSTANCE);
        loginRepositoryDefinition.setKind(Kind.Factory);
        module.declareDefinition(loginRepositoryDefinition, new Options(false, false));
        BeanDefinition profileRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ProfileRepository.class));
        // ListViewModelFactory.INSTANCE answers ProfileRepository.
        profileRepositoryDefinition.setDefinition(ListViewModelFactory.INSTANCE);
        profileRepositoryDefinition.setKind(Kind.Factory);
        module.declareDefinition(profileRepositoryDefinition, new Options(false, false));
        BeanDefinition myListRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MyListRepository.class));
        // DetailServiceFactory.INSTANCE answers MyListRepository.
        myListRepositoryDefinition.setDefinition(DetailServiceFactory.INSTANCE);
        myListRepositoryDefinition.setKind(Kind.Factory);
        module.declareDefinition(myListRepositoryDefinition, new Options(false, false));
        BeanDefinition searchRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SearchRepository.class));
        // HistoryServiceFactory.INSTANCE answers SearchRepository.
        searchRepositoryDefinition.setDefinition(HistoryServiceFactory.INSTANCE);
        searchRepositoryDefinition.setKind(Kind.Factory);
        module.declareDefinition(searchRepositoryDefinition, new Options(false, false));
        BeanDefinition liveTvRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LiveTvRepository.class));
        // SearchServiceFactory.INSTANCE answers LiveTvRepository.
        liveTvRepositoryDefinition.setDefinition(SearchServiceFactory.INSTANCE);
        liveTvRepositoryDefinition.setKind(Kind.Factory);
        module.declareDefinition(liveTvRepositoryDefinition, new Options(false, false));
        BeanDefinition adRepositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AdRepository.class));
        // SettingsServiceFactory.INSTANCE answers AdRepository.
        adRepositoryDefinition.setDefinition(SettingsServiceFactory.INSTANCE);
        adRepositoryDefinition.setKind(Kind.Factory);
        module.declareDefinition(adRepositoryDefinition, new Options(false, false));
        // DownloadStore is the only factory here that is not a repository. Each lookup gets a
        // fresh store object, so anything that must outlast one lookup has to be kept outside the
        // instance.
        BeanDefinition downloadStoreDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(DownloadStore.class));
        // CacheDefinition.INSTANCE is registered for the DownloadStore key, and that key alone
        // decides which lookups it answers.
        downloadStoreDefinition.setDefinition(CacheDefinition.INSTANCE);
        downloadStoreDefinition.setKind(Kind.Factory);
        module.declareDefinition(downloadStoreDefinition, new Options(false, false));
        // Returns Unit no matter which definitions were registered.
        return Unit.INSTANCE;
    }
}
