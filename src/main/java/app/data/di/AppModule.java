package app.data.di;

import app.shared.di.helper.DefinitionHelper;
import app.data.api.AdsApi;
import app.data.api.HomeApi;
import app.data.api.LiveStreamingApi;
import app.data.api.MovieApi;
import app.data.api.SearchApi;
import app.data.api.UserApi;
import app.data.api.UserListApi;
import app.tv.client.data.di.network.ApiClient;
import app.tv.client.data.di.network.ApiRequestHandler;
import app.remote.repository.AdRepository;
import app.remote.repository.HomeRepository;
import app.remote.repository.LiveTvRepository;
import app.remote.repository.LoginRepository;
import app.remote.repository.MoviesRepository;
import app.remote.repository.MyListRepository;
import app.remote.repository.ProfileRepository;
import app.remote.repository.SearchRepository;
import app.data.local.dao.DownloadStore;

import p.y;

/**
 * Module definition: the HTTP client, the API client and the API services are
 * registered as singletons, the repositories and stores as factories.
 */
public final class AppModule extends n.w.c.j_2 implements n.w.b.l_2 {
    /**
     * Shared instance. The constructor is public, so other instances can still be made, and each
     * one registers the same definitions.
     */
    public static final AppModule INSTANCE = new AppModule();

    /**
     * Passes 1 to the superclass. a(Object) below is the single-argument method this class
     * implements.
     */
    public AppModule() {
        super(1);
    }

    /**
     * Registers every definition into the module passed in. The argument is cast without a check,
     * so anything other than an r.b.c.k.a throws ClassCastException before anything is registered.
     * Each type key below appears exactly once in this module.
     */
    @Override
    public Object a(Object obj) {
        r.b.c.k.a module = (r.b.c.k.a) obj;
        // Every definition follows the same order. It is built from two nulls and the type key,
        // then gets its factory object and its scope, and only then goes to the module. The HTTP
        // client is keyed by y.class rather than by an app type.
        r.b.c.g.b httpClientDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(y.class));
        httpClientDefinition.a(HttpClientFactory.INSTANCE);
        r.b.c.g.c httpClientScope = r.b.c.g.c.Single;
        httpClientDefinition.a(httpClientScope);
        // Single-scope definitions go straight to module.a with a fresh d_2(false, false). The
        // Factory-scope ones further down go through DefinitionHelper.declare with the same two
        // false flags plus 1.
        module.a(httpClientDefinition, new r.b.c.g.d_2(false, false));
        r.b.c.g.b apiClientDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(ApiClient.class));
        apiClientDefinition.a(HttpClientHolderFactory.INSTANCE);
        r.b.c.g.c apiClientScope = r.b.c.g.c.Single;
        apiClientDefinition.a(apiClientScope);
        module.a(apiClientDefinition, new r.b.c.g.d_2(false, false));
        r.b.c.g.b adsApiDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(AdsApi.class));
        adsApiDefinition.a(AuthApiFactory.INSTANCE);
        r.b.c.g.c adsApiScope = r.b.c.g.c.Single;
        adsApiDefinition.a(adsApiScope);
        module.a(adsApiDefinition, new r.b.c.g.d_2(false, false));
        r.b.c.g.b homeApiDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(HomeApi.class));
        homeApiDefinition.a(UserApiFactory.INSTANCE);
        r.b.c.g.c homeApiScope = r.b.c.g.c.Single;
        homeApiDefinition.a(homeApiScope);
        module.a(homeApiDefinition, new r.b.c.g.d_2(false, false));
        r.b.c.g.b movieApiDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(MovieApi.class));
        movieApiDefinition.a(ProfileApiFactory.INSTANCE);
        r.b.c.g.c movieApiScope = r.b.c.g.c.Single;
        movieApiDefinition.a(movieApiScope);
        module.a(movieApiDefinition, new r.b.c.g.d_2(false, false));
        r.b.c.g.b userApiDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(UserApi.class));
        userApiDefinition.a(ListApiFactory.INSTANCE);
        r.b.c.g.c userApiScope = r.b.c.g.c.Single;
        userApiDefinition.a(userApiScope);
        module.a(userApiDefinition, new r.b.c.g.d_2(false, false));
        r.b.c.g.b userListApiDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(UserListApi.class));
        userListApiDefinition.a(DetailApiFactory.INSTANCE);
        r.b.c.g.c userListApiScope = r.b.c.g.c.Single;
        userListApiDefinition.a(userListApiScope);
        module.a(userListApiDefinition, new r.b.c.g.d_2(false, false));
        r.b.c.g.b searchApiDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(SearchApi.class));
        searchApiDefinition.a(HistoryApiFactory.INSTANCE);
        r.b.c.g.c searchApiScope = r.b.c.g.c.Single;
        searchApiDefinition.a(searchApiScope);
        module.a(searchApiDefinition, new r.b.c.g.d_2(false, false));
        r.b.c.g.b liveStreamingApiDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(LiveStreamingApi.class));
        liveStreamingApiDefinition.a(SearchApiFactory.INSTANCE);
        r.b.c.g.c liveStreamingApiScope = r.b.c.g.c.Single;
        liveStreamingApiDefinition.a(liveStreamingApiScope);
        module.a(liveStreamingApiDefinition, new r.b.c.g.d_2(false, false));
        // From here on every definition uses the Factory scope. ApiRequestHandler is among them,
        // although the class comment names only repositories and stores as factories.
        r.b.c.g.b requestHandlerDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(ApiRequestHandler.class));
        requestHandlerDefinition.a(PrimaryStoreFactory.INSTANCE);
        r.b.c.g.c requestHandlerScope = r.b.c.g.c.Factory;
        requestHandlerDefinition.a(requestHandlerScope);
        DefinitionHelper.declare(false, false, 1, module, requestHandlerDefinition);
        r.b.c.g.b homeRepositoryDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(HomeRepository.class));
        homeRepositoryDefinition.a(UserServiceFactory.INSTANCE);
        r.b.c.g.c homeRepositoryScope = r.b.c.g.c.Factory;
        homeRepositoryDefinition.a(homeRepositoryScope);
        DefinitionHelper.declare(false, false, 1, module, homeRepositoryDefinition);
        r.b.c.g.b moviesRepositoryDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(MoviesRepository.class));
        moviesRepositoryDefinition.a(ProfileServiceFactory.INSTANCE);
        r.b.c.g.c moviesRepositoryScope = r.b.c.g.c.Factory;
        moviesRepositoryDefinition.a(moviesRepositoryScope);
        DefinitionHelper.declare(false, false, 1, module, moviesRepositoryDefinition);
        r.b.c.g.b loginRepositoryDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(LoginRepository.class));
        loginRepositoryDefinition.a(ListServiceFactory.INSTANCE);
        r.b.c.g.c loginRepositoryScope = r.b.c.g.c.Factory;
        loginRepositoryDefinition.a(loginRepositoryScope);
        DefinitionHelper.declare(false, false, 1, module, loginRepositoryDefinition);
        r.b.c.g.b profileRepositoryDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(ProfileRepository.class));
        profileRepositoryDefinition.a(ListViewModelFactory.INSTANCE);
        r.b.c.g.c profileRepositoryScope = r.b.c.g.c.Factory;
        profileRepositoryDefinition.a(profileRepositoryScope);
        DefinitionHelper.declare(false, false, 1, module, profileRepositoryDefinition);
        r.b.c.g.b myListRepositoryDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(MyListRepository.class));
        myListRepositoryDefinition.a(DetailServiceFactory.INSTANCE);
        r.b.c.g.c myListRepositoryScope = r.b.c.g.c.Factory;
        myListRepositoryDefinition.a(myListRepositoryScope);
        DefinitionHelper.declare(false, false, 1, module, myListRepositoryDefinition);
        r.b.c.g.b searchRepositoryDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(SearchRepository.class));
        searchRepositoryDefinition.a(HistoryServiceFactory.INSTANCE);
        r.b.c.g.c searchRepositoryScope = r.b.c.g.c.Factory;
        searchRepositoryDefinition.a(searchRepositoryScope);
        DefinitionHelper.declare(false, false, 1, module, searchRepositoryDefinition);
        r.b.c.g.b liveTvRepositoryDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(LiveTvRepository.class));
        liveTvRepositoryDefinition.a(SearchServiceFactory.INSTANCE);
        r.b.c.g.c liveTvRepositoryScope = r.b.c.g.c.Factory;
        liveTvRepositoryDefinition.a(liveTvRepositoryScope);
        DefinitionHelper.declare(false, false, 1, module, liveTvRepositoryDefinition);
        r.b.c.g.b adRepositoryDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(AdRepository.class));
        adRepositoryDefinition.a(SettingsServiceFactory.INSTANCE);
        r.b.c.g.c adRepositoryScope = r.b.c.g.c.Factory;
        adRepositoryDefinition.a(adRepositoryScope);
        DefinitionHelper.declare(false, false, 1, module, adRepositoryDefinition);
        // DownloadStore is the last definition and the only one supplied by CacheDefinition.
        r.b.c.g.b downloadStoreDefinition = new r.b.c.g.b(null, null, n.w.c.o_2.a(DownloadStore.class));
        downloadStoreDefinition.a(CacheDefinition.INSTANCE);
        r.b.c.g.c downloadStoreScope = r.b.c.g.c.Factory;
        downloadStoreDefinition.a(downloadStoreScope);
        DefinitionHelper.declare(false, false, 1, module, downloadStoreDefinition);
        // Returns n.p_2.a no matter which definitions were registered.
        return n.p_2.a;
    }
}
