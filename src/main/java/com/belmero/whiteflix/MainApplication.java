/*
 * Sets up process-wide state when the application starts: a static context reference, locale
 * wrapping, an ObjectBox store and a Koin dependency container. The constructor turns on vector
 * resource support, then attachBaseContext records the raw context and hands the superclass a
 * locale-adjusted one. onCreate compares a database name stored in the session preferences and,
 * when it differs, wipes the older store files and the downloads folder. It then describes the two
 * download entities to ObjectBox, opens the store and publishes it through BoxStoreHolder. Last,
 * it activates the Facebook app-events logger and starts Koin with sixteen modules, creating eager
 * instances at the end.
 */
package com.belmero.whiteflix;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Environment;

import com.belmero.whiteflix.core.common.locale.LocaleHelper;
import app.ui.base.BaseModule;
import app.ui.base.MoviesDownloadAllSource;
import app.di.definitions.DefinitionsModule;
import app.splash.SplashModule;
import app.search.ui.SearchModule;
import app.movies.info.MoviesInfoModule;
import app.ui.player.movie.PlayerModule;
import app.more.MoreModule;
import app.view.ModuleDefinition;
import app.data.local.objectbox.EpisodeDownloadEntityInfo;
import app.data.local.objectbox.MoviesDownloadEntityInfo;
import app.data.di.AppModule;
import app.ui.home.HomeModule;
import app.ui.livetv.LiveTvModule;
import app.ui.main.MainModule;
import app.login.social.LoginModule;
import app.session.SessionManager;
import app.video.client.storage.BoxStoreHolder;
import auth.register.RegisterModule;
import download.util.ResourceUtils;
import g.a.a.f.AppContext;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.appevents.AppEventsLogger;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public class MainApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        // AppContext receives the unwrapped base context, while the superclass is given whatever
        // LocaleHelper.onAttach returns, so the two can differ.
        AppContext.context = base;
        super.attachBaseContext(LocaleHelper.INSTANCE.onAttach(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The static reference is switched to this application, replacing the base context stored
        // at attach time.
        AppContext.context = this;
        super.onConfigurationChanged(newConfig);
        // LocaleHelper runs only after the superclass has processed the new configuration, and the
        // context it returns is not kept.
        LocaleHelper.INSTANCE.onAttach(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set again here so code later in onCreate reads the application itself rather than the
        // base context from attachBaseContext.
        AppContext.context = this;

        // A default is supplied, so null comes back only if null was stored; the check below maps
        // that case to the same default.
        String database = SessionManager.getInstance().preferences.getString("database", "");
        if (database == null) {
            database = "";
        }
        // Drop the files of an older database before switching to the current one
        if (!Intrinsics.areEqual(database, "whiteflix_db_v2")) {
            // The files deleted belong to the previously recorded store name, and the Downloads
            // folder in the private files directory is removed with them, so no downloaded files
            // remain from the older store.
            BoxStore.deleteAllFiles(this, database);
            File external = new File(getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
            ResourceUtils.delete(external);
            SharedPreferences sp = SessionManager.getInstance().preferences;
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("database", "whiteflix_db_v2");
            // apply writes to disk asynchronously, but the in-memory preferences hold the new name
            // at once; on the next launch the comparison matches and this block is skipped.
            editor.apply();
        }

        // ObjectBox model: ids and uids of the entities and their properties
        ModelBuilder modelBuilder = new ModelBuilder();
        // The entity id and uid here must be the same pair that episodeEntity passes to id(4,
        // 4181325360307829179L); a different pair would describe a different last entity.
        modelBuilder.lastEntityId(4, 4181325360307829179L);
        modelBuilder.lastIndexId(1, 3441042508401172419L);
        modelBuilder.lastRelationId(1, 792113879560191734L);

        ModelBuilder.EntityBuilder episodeEntity = modelBuilder.entity("EpisodeDownloadEntity");
        episodeEntity.id(4, 4181325360307829179L);
        // lastPropertyId must name the property with the highest id in this entity: movieID below
        // has id 23 with the same uid, while the others range from 4 to 22.
        episodeEntity.lastPropertyId(23, 5245953575541675336L);
        ModelBuilder.PropertyBuilder episodeMovieId = episodeEntity.property("movieID", 6);
        episodeMovieId.id(23, 5245953575541675336L);
        episodeMovieId.flags(4);
        ModelBuilder.PropertyBuilder episodeId = episodeEntity.property("id", 6);
        episodeId.id(15, 7918486210016535808L);
        episodeId.flags(129);
        episodeEntity.property("title", 9).id(4, 8335822647235386874L);
        episodeEntity.property("detail", 9).id(6, 7046747738875926225L);
        episodeEntity.property("thumbnail", 9).id(5, 1567548190810335042L);
        ModelBuilder.PropertyBuilder episodeExpiresIn = episodeEntity.property("expiresIn", 6);
        episodeExpiresIn.id(16, 6017439150798640134L);
        episodeExpiresIn.flags(4);
        ModelBuilder.PropertyBuilder episodeDownload = episodeEntity.property("download", 5);
        episodeDownload.id(8, 6131170037382670864L);
        episodeDownload.flags(4);
        episodeEntity.property("videoName", 9).id(17, 2828247445908584584L);
        episodeEntity.property("videoUrl", 9).id(18, 3726376917086916233L);
        episodeEntity.property("filePath", 9).id(19, 6234518641524095230L);
        episodeEntity.property("fileId", 9).id(20, 31995869296072981L);
        ModelBuilder.PropertyBuilder episodeFileSize = episodeEntity.property("fileSize", 6);
        episodeFileSize.id(22, 2574931747823677257L);
        episodeFileSize.flags(4);
        // entityDone closes this entity's definition and has to come before the next
        // modelBuilder.entity call and before build.
        episodeEntity.entityDone();

        ModelBuilder.EntityBuilder moviesEntity = modelBuilder.entity("MoviesDownloadEntity");
        // Id 3 is below the episode entity's 4, so lastEntityId stays tied to
        // EpisodeDownloadEntity.
        moviesEntity.id(3, 4454709087392574454L);
        moviesEntity.lastPropertyId(30, 7590081929884322346L);
        ModelBuilder.PropertyBuilder movieId = moviesEntity.property("id", 6);
        movieId.id(22, 5990050841701297453L);
        movieId.flags(129);
        moviesEntity.property("type", 9).id(1, 7385855337842816060L);
        moviesEntity.property("title", 9).id(3, 884118589216990970L);
        moviesEntity.property("detail", 9).id(4, 6136927658649096015L);
        moviesEntity.property("thumbnail", 9).id(5, 4379969958400069334L);
        ModelBuilder.PropertyBuilder movieExpiresIn = moviesEntity.property("expiresIn", 6);
        movieExpiresIn.id(23, 5104418392444370268L);
        movieExpiresIn.flags(4);
        ModelBuilder.PropertyBuilder movieDownload = moviesEntity.property("download", 5);
        movieDownload.id(14, 5730648806534364870L);
        movieDownload.flags(4);
        moviesEntity.property("videoName", 9).id(24, 4511207494298049013L);
        moviesEntity.property("videoUrl", 9).id(25, 4652781085575712413L);
        moviesEntity.property("filePath", 9).id(26, 3754355434499220837L);
        moviesEntity.property("fileId", 9).id(27, 7792648890861525654L);
        ModelBuilder.PropertyBuilder movieFileSize = moviesEntity.property("fileSize", 6);
        movieFileSize.id(29, 3576978290401016809L);
        movieFileSize.flags(4);
        // Because moviesEntity.lastPropertyId refers to this property's id and uid, removing or
        // renumbering it also requires updating the lastPropertyId call above.
        moviesEntity.property("test", 9).id(30, 7590081929884322346L);
        moviesEntity.entityDone();

        // build serializes the whole model into bytes, so any change to a name, id or uid above
        // changes the model the store is opened with.
        byte[] modelBytes = modelBuilder.build();

        BoxStoreBuilder storeBuilder = new BoxStoreBuilder(modelBytes);
        // Each registered EntityInfo must correspond to an entity name defined in the model above.
        storeBuilder.entity(EpisodeDownloadEntityInfo.__INSTANCE);
        storeBuilder.entity(MoviesDownloadEntityInfo.__INSTANCE);
        // This name must equal the string compared and stored earlier in onCreate; if they
        // differed, every launch would delete the store and the downloads.
        storeBuilder.name("whiteflix_db_v2");
        Context applicationContext = getApplicationContext();
        if (applicationContext == null) {
            throw new NullPointerException("Context may not be null");
        }
        storeBuilder.androidContext(applicationContext);
        BoxStore store = storeBuilder.build();
        // BoxStoreHolder.boxStore is a static slot, so other code reaches this single store
        // through it once onCreate has passed this point.
        BoxStoreHolder.boxStore = store;

        // The application is passed so the Facebook SDK can record an activation for this process.
        AppEventsLogger.activateApp(this);

        // Configures the Koin application: logger, Android context and modules
        final class KoinStartBlock extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                KoinApplication koinApplication = (KoinApplication) o;
                // The logger is set before the context and modules, so later module loading is
                // logged at INFO level.
                KoinExtKt.androidLogger(koinApplication, Level.INFO);

                MainApplication application = MainApplication.this;
                // Registers this application with Koin so module definitions can resolve a
                // Context.
                KoinExtKt.androidContext(koinApplication, application);

                // The array size must equal the number of entries filled in below.
                Module[] declarations = new Module[16];
                MoviesDownloadAllSource baseModule = MoviesDownloadAllSource.INSTANCE;
                // Each ModuleKt.module call builds a module from a definition object with both
                // boolean options false, and the array order is the order passed to Koin.
                declarations[0] = ModuleKt.module(false, false, baseModule);
                declarations[1] = ModuleKt.module(false, false, AppModule.INSTANCE);
                declarations[2] = ModuleKt.module(false, false, ModuleDefinition.INSTANCE);
                declarations[3] = ModuleKt.module(false, false, MainModule.INSTANCE);
                declarations[4] = ModuleKt.module(false, false, HomeModule.INSTANCE);
                declarations[5] = ModuleKt.module(false, false, LoginModule.INSTANCE);
                declarations[6] = ModuleKt.module(false, false, RegisterModule.INSTANCE);
                declarations[7] = ModuleKt.module(false, false, LiveTvModule.INSTANCE);
                declarations[8] = ModuleKt.module(false, false, SplashModule.INSTANCE);
                declarations[9] = ModuleKt.module(false, false, DefinitionsModule.INSTANCE);
                declarations[10] = ModuleKt.module(false, false, BaseModule.INSTANCE);
                declarations[11] = ModuleKt.module(false, false, SearchModule.INSTANCE);
                declarations[12] = ModuleKt.module(false, false, MoviesInfoModule.INSTANCE);
                declarations[13] = ModuleKt.module(false, false, PlayerModule.INSTANCE);
                declarations[14] = ModuleKt.module(false, false, MoreModule.INSTANCE);
                // Fully qualified because another ModuleDefinition is already imported from
                // app.view; the two are distinct objects.
                declarations[15] = ModuleKt.module(false, false, app.ui.more.setting.ModuleDefinition.INSTANCE);
                List modules = ArraysKt.asList(declarations);

                // modules loads all sixteen definitions into the started application, and
                // returning Unit.INSTANCE satisfies the Function1 contract.
                koinApplication.modules(modules);
                return Unit.INSTANCE;
            }

            public KoinStartBlock() {
                // Arity 1 matches invoke, which takes the single KoinApplication argument.
                super(1);
            }
        }
        KoinStartBlock koinBlock = new KoinStartBlock();
        KoinApplication koinApplication = KoinApplication.Companion.create();
        // Only one Koin application may be started per process; a second start throws instead of
        // replacing the first.
        // The global is assigned before the configuration block runs, so the block already sees a
        // started application.
        GlobalContext.start(koinApplication);
        koinBlock.invoke(koinApplication);
        // Eager instances are created only after every module has been loaded, so their
        // dependencies can resolve from any of the sixteen modules, and BoxStoreHolder is already
        // set by then.
        koinApplication.createEagerInstances();
    }

    public MainApplication() {
        // Runs when the framework constructs the application, before attachBaseContext and
        // onCreate, so vector resource support is on before any activity inflates layouts.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
