package com.belmero.whiteflix;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Environment;

import g.a.a.a.a.LocaleHelper;
import app.ui.base.MoviesDownloadAllSource;
import app.view.ModuleDefinition;
import app.di.definitions.u0;
import app.data.local.objectbox.EpisodeDownloadEntityInfo;
import app.data.local.objectbox.MoviesDownloadEntityInfo;
import app.data.di.AppModule;
import app.ui.home.HomeModule;
import app.ui.livetv.LiveTvModule;
import app.ui.main.MainModule;
import app.login.social.LoginModule;
import auth.register.RegisterModule;
import g.a.a.f.AppContext;
import g.a.a.f.DatabaseProvider;
import g.a.a.f.b.SessionManager;
import g.e.g0.l_2;
import g.f.a.b.p1.c0;

import io.objectbox.BoxStore;

import j.b.k.n_2;

import java.io.File;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import l.a.d_2;

import n.p_2;
import n.w.c.i_2;
import n.w.c.o_2;

import r.b.c.g.c;

public final class MainApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        // The raw base context is stored before super wraps it; the application then receives the
        // context returned by LocaleHelper.onAttach.
        AppContext.context = base;
        super.attachBaseContext(LocaleHelper.INSTANCE.onAttach(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppContext.context = this;
        super.onConfigurationChanged(newConfig);
        // The locale is applied again after super has handled the new configuration.
        LocaleHelper.INSTANCE.onAttach(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.context = this;

        String database = SessionManager.getInstance().preferences.getString("database", "");
        if (database == null) {
            database = "";
        }
        // Drop the files of an older database before switching to the current one
        if (!i_2.a((Object) database, (Object) "whiteflix_db_v2")) {
            // This receives the old stored name, which is an empty string on the first launch.
            BoxStore.a(this, database);
            File external = new File(getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
            external.delete();
            SharedPreferences sp = SessionManager.getInstance().preferences;
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("database", "whiteflix_db_v2");
            // apply writes the preference asynchronously. The in-memory value changes at once, so
            // later reads in this process already see the new name.
            editor.apply();
        }

        // ObjectBox model: ids and uids of the entities and their properties
        d_2 modelBuilder = new d_2();
        // The entity id and uid here must be the same pair that episodeEntity passes to a(4,
        // 4181325360307829179L); a different pair would describe a different last entity.
        modelBuilder.c_3 = 4;
        modelBuilder.d = 4181325360307829179L;
        modelBuilder.e = 1;
        modelBuilder.f = 3441042508401172419L;
        modelBuilder.g_4 = 1;
        modelBuilder.h = 792113879560191734L;

        d_2.a episodeEntity = modelBuilder.a("EpisodeDownloadEntity");
        episodeEntity.a(4, 4181325360307829179L);
        // This id and uid pair is the one the movieID property registers below, so changing one of
        // them means changing both.
        episodeEntity.b(23, 5245953575541675336L);
        d_2.b episodeMovieId = episodeEntity.a("movieID", 6);
        episodeMovieId.a(23, 5245953575541675336L);
        episodeMovieId.a();
        episodeMovieId.g = 4;
        d_2.b episodeId = episodeEntity.a("id", 6);
        episodeId.a(15, 7918486210016535808L);
        episodeId.a();
        episodeId.g = 129;
        episodeEntity.a("title", 9).a(4, 8335822647235386874L);
        episodeEntity.a("detail", 9).a(6, 7046747738875926225L);
        episodeEntity.a("thumbnail", 9).a(5, 1567548190810335042L);
        d_2.b episodeExpiresIn = episodeEntity.a("expiresIn", 6);
        episodeExpiresIn.a(16, 6017439150798640134L);
        episodeExpiresIn.a();
        episodeExpiresIn.g = 4;
        d_2.b episodeDownload = episodeEntity.a("download", 5);
        episodeDownload.a(8, 6131170037382670864L);
        episodeDownload.a();
        episodeDownload.g = 4;
        episodeEntity.a("videoName", 9).a(17, 2828247445908584584L);
        episodeEntity.a("videoUrl", 9).a(18, 3726376917086916233L);
        episodeEntity.a("filePath", 9).a(19, 6234518641524095230L);
        episodeEntity.a("fileId", 9).a(20, 31995869296072981L);
        d_2.b episodeFileSize = episodeEntity.a("fileSize", 6);
        episodeFileSize.a(22, 2574931747823677257L);
        episodeFileSize.a();
        episodeFileSize.g = 4;
        episodeEntity.c();

        d_2.a moviesEntity = modelBuilder.a("MoviesDownloadEntity");
        moviesEntity.a(3, 4454709087392574454L);
        // This pair matches the "test" property (30, 7590081929884322346L), the last property
        // added to this entity.
        moviesEntity.b(30, 7590081929884322346L);
        d_2.b movieId = moviesEntity.a("id", 6);
        movieId.a(22, 5990050841701297453L);
        movieId.a();
        movieId.g = 129;
        moviesEntity.a("type", 9).a(1, 7385855337842816060L);
        moviesEntity.a("title", 9).a(3, 884118589216990970L);
        moviesEntity.a("detail", 9).a(4, 6136927658649096015L);
        moviesEntity.a("thumbnail", 9).a(5, 4379969958400069334L);
        d_2.b movieExpiresIn = moviesEntity.a("expiresIn", 6);
        movieExpiresIn.a(23, 5104418392444370268L);
        movieExpiresIn.a();
        movieExpiresIn.g = 4;
        d_2.b movieDownload = moviesEntity.a("download", 5);
        movieDownload.a(14, 5730648806534364870L);
        movieDownload.a();
        movieDownload.g = 4;
        moviesEntity.a("videoName", 9).a(24, 4511207494298049013L);
        moviesEntity.a("videoUrl", 9).a(25, 4652781085575712413L);
        moviesEntity.a("filePath", 9).a(26, 3754355434499220837L);
        moviesEntity.a("fileId", 9).a(27, 7792648890861525654L);
        d_2.b movieFileSize = moviesEntity.a("fileSize", 6);
        movieFileSize.a(29, 3576978290401016809L);
        movieFileSize.a();
        movieFileSize.g = 4;
        // Because moviesEntity.b refers to this property's id and uid, removing or renumbering it
        // also requires updating the b call above.
        moviesEntity.a("test", 9).a(30, 7590081929884322346L);
        moviesEntity.c();

        int nameOffset = modelBuilder.a.a("default");
        int entitiesOffset = modelBuilder.a(modelBuilder.b_4);
        l.a.i.a.a(modelBuilder.a);
        modelBuilder.a.b(1, nameOffset, 0);
        modelBuilder.a.a(0, (int) 2L, 0);
        g.f.d.a flatBuilder = modelBuilder.a;
        boolean forceDefaults = flatBuilder.l;
        flatBuilder.a(8, 0);
        flatBuilder.a(1L);
        flatBuilder.d[2] = flatBuilder.d();
        modelBuilder.a.b(3, entitiesOffset, 0);
        Integer lastEntityId = modelBuilder.c_3;
        if (lastEntityId != null) {
            int idUidOffset = c0.a(modelBuilder.a, lastEntityId.intValue(), modelBuilder.d.longValue());
            modelBuilder.a.c(4, idUidOffset, 0);
        }
        Integer lastIndexId = modelBuilder.e;
        if (lastIndexId != null) {
            int idUidOffset = c0.a(modelBuilder.a, lastIndexId.intValue(), modelBuilder.f.longValue());
            modelBuilder.a.c(5, idUidOffset, 0);
        }
        Integer lastRelationId = modelBuilder.g_4;
        if (lastRelationId != null) {
            int idUidOffset = c0.a(modelBuilder.a, lastRelationId.intValue(), modelBuilder.h.longValue());
            modelBuilder.a.c(7, idUidOffset, 0);
        }
        int modelOffset = modelBuilder.a.a();
        g.f.d.a finishBuilder = modelBuilder.a;
        finishBuilder.a(finishBuilder.c_3, 4);
        finishBuilder.b(modelOffset);
        ((Buffer) finishBuilder.a_4).position(finishBuilder.b_4);
        finishBuilder.g_4 = true;

        g.f.d.a outputBuilder = modelBuilder.a;
        int dataStart = outputBuilder.b_4;
        // FlatBuffers writes from the end of its buffer backwards, so the finished model occupies
        // the bytes from b_4 up to capacity, and only that range is copied into modelBytes.
        int dataSize = outputBuilder.a_4.capacity() - outputBuilder.b_4;
        // The serialized bytes may be read only after the finish steps above have set g_4, so this
        // order must be kept.
        if (!outputBuilder.g_4) {
            throw new AssertionError("FlatBuffers: you can only access the serialized buffer after it has been finished by FlatBufferBuilder.finish().");
        }
        byte[] modelBytes = new byte[dataSize];
        ((Buffer) outputBuilder.a_4).position(dataStart);
        outputBuilder.a_4.get(modelBytes);

        l.a.b storeBuilder = new l.a.b(modelBytes);
        storeBuilder.a(EpisodeDownloadEntityInfo.INSTANCE);
        storeBuilder.a(MoviesDownloadEntityInfo.INSTANCE);
        // The name can only be assigned while no directory is set; otherwise this throws.
        if (storeBuilder.b != null) {
            throw new IllegalArgumentException("Already has directory, cannot assign name");
        }
        storeBuilder.f = "whiteflix_db_v2";
        Context applicationContext = getApplicationContext();
        if (applicationContext == null) {
            throw new NullPointerException("Context may not be null");
        }
        Object androidContext;
        try {
            androidContext = applicationContext.getClass().getMethod("getApplicationContext").invoke(applicationContext);
        } catch (Exception e) {
            throw new RuntimeException("context must be a valid Android Context", e);
        }
        storeBuilder.c = androidContext;
        File baseDir = l.a.b.a(applicationContext);
        if (!baseDir.exists()) {
            baseDir.mkdir();
            // mkdir can fail without throwing, so the second exists check turns that failure into
            // a RuntimeException that includes the path.
            if (!baseDir.exists()) {
                String message = g.c.b.a.a.a("Could not init Android base dir at ").append(baseDir.getAbsolutePath())
                        .toString();
                throw new RuntimeException(message);
            }
        }
        // A plain file already at this path also counts as existing, which is why exists alone is
        // not enough.
        if (!baseDir.isDirectory()) {
            String message = g.c.b.a.a.a("Android base dir is not a dir: ").append(baseDir.getAbsolutePath()).toString();
            throw new RuntimeException(message);
        }
        storeBuilder.e = baseDir;
        // The database directory is derived from the base dir and the name only when no directory
        // was set explicitly.
        if (storeBuilder.b == null) {
            storeBuilder.f = l.a.b.a(storeBuilder.f);
            File directory = storeBuilder.e;
            String dbFileName = l.a.b.a(storeBuilder.f);
            storeBuilder.b = directory != null ? new File(directory, dbFileName) : new File(dbFileName);
        }
        BoxStore store = new BoxStore(storeBuilder);
        // The store is published here, before the Koin block runs, and stays open for the life of
        // the process.
        DatabaseProvider.boxStore = store;

        l_2.a(this);

        // Configures the Koin application: logger, Android context and modules
        final class KoinStartBlock extends n.w.c.j_2 implements n.w.b.l_2 {
            @Override
            public Object a(Object o) {
                r.b.c.b koinApplication = (r.b.c.b) o;
                r.b.c.j.b level = r.b.c.j.b.INFO;
                r.b.c.b.c.a(new r.b.a.c.b(level));

                MainApplication application = MainApplication.this;
                if (r.b.c.b.c.b().a(r.b.c.j.b.INFO)) {
                    r.b.c.b.c.b().c("[init] declare Android Context");
                }

                r.b.c.n.a rootScope = koinApplication.a.b.a_4;
                r.b.a.b.a.a contextFactory = new r.b.a.b.a.a(application);
                c kind = c.Single;
                r.b.c.g.b definition = new r.b.c.g.b<>(null, null, o_2.a(Context.class));
                definition.c = contextFactory;
                definition.a(kind);
                // Context and Application are registered as singles in the root scope before any
                // module is declared.
                rootScope.a(definition);

                r.b.c.n.a rootScope2 = koinApplication.a.b.a_4;
                r.b.a.b.a.b applicationFactory = new r.b.a.b.a.b(application);
                c kind2 = c.Single;
                r.b.c.g.b definition2 = new r.b.c.g.b<>(null, null, o_2.a(Application.class));
                definition2.c = applicationFactory;
                definition2.a(kind2);
                rootScope2.a(definition2);

                // The array size must equal the number of entries filled in below, indices 0 to
                // 20; an extra module requires a larger array.
                r.b.c.k.a[] declarations = new r.b.c.k.a[21];
                MoviesDownloadAllSource baseModule = MoviesDownloadAllSource.INSTANCE;
                int definitionCount = 0;
                declarations[0] = n.t.i.d_2.a(false, false, baseModule, 3);
                declarations[1] = n.t.i.d_2.a(false, false, AppModule.INSTANCE, 3);
                declarations[2] = n.t.i.d_2.a(false, false, ModuleDefinition.INSTANCE, 3);
                declarations[3] = n.t.i.d_2.a(false, false, MainModule.instance, 3);
                declarations[4] = n.t.i.d_2.a(false, false, HomeModule.INSTANCE, 3);
                declarations[5] = n.t.i.d_2.a(false, false, LoginModule.INSTANCE, 3);
                declarations[6] = n.t.i.d_2.a(false, false, RegisterModule.INSTANCE, 3);
                declarations[7] = n.t.i.d_2.a(false, false, LiveTvModule.INSTANCE, 3);
                declarations[8] = n.t.i.d_2.a(false, false, g.a.a.e.g.h.e_2, 3);
                declarations[9] = n.t.i.d_2.a(false, false, g.a.a.e.h.j_2.e_2, 3);
                declarations[10] = n.t.i.d_2.a(false, false, g.a.a.e.h.s.j_2.e, 3);
                declarations[11] = n.t.i.d_2.a(false, false, g.a.a.e.l.i_2.e, 3);
                declarations[12] = n.t.i.d_2.a(false, false, u0.e_2, 3);
                declarations[13] = n.t.i.d_2.a(false, false, g.a.a.e.j.d.e.e, 3);
                declarations[14] = n.t.i.d_2.a(false, false, g.a.a.e.b.m_2.e, 3);
                declarations[15] = n.t.i.d_2.a(false, false, g.a.a.e.n.d_2.e, 3);
                declarations[16] = n.t.i.d_2.a(false, false, g.a.a.e.i.f.e_2, 3);
                declarations[17] = n.t.i.d_2.a(false, false, g.a.a.e.j.c.c.e, 3);
                declarations[18] = n.t.i.d_2.a(false, false, g.a.a.e.g.l.d_2.e, 3);
                declarations[19] = n.t.i.d_2.a(false, false, g.a.a.e.m.e.e, 3);
                declarations[20] = n.t.i.d_2.a(false, false, g.a.a.e.c.b.e, 3);
                List modules = n.s.d_2.a(declarations);

                // At INFO level, the modules are passed to the timed block. Otherwise they are
                // loaded directly without measuring.
                if (r.b.c.b.b_4.a(r.b.c.j.b.INFO)) {
                    double time = n.t.i.d_2.b(new r.b.c.d_2(koinApplication, modules));
                    int size = koinApplication.a.b.a_4.a_4.size();
                    Iterable definitions = koinApplication.a.a.a.values();
                    ArrayList definitionSizes = new ArrayList<>(c0.a(definitions, 10));
                    for (r.b.c.o.c scopeDefinition : (Iterable<r.b.c.o.c>) definitions) {
                        definitionSizes.add(scopeDefinition.a_4.size());
                    }
                    Iterator it = definitionSizes.iterator();
                    while (it.hasNext()) {
                        definitionCount += ((Number) it.next()).intValue();
                    }
                    // The total is the root scope's definitions plus the definitions of every
                    // scope definition, for example 2 + 5 + 3 = 10.
                    r.b.c.b.b_4.c("total " + (size + definitionCount) + " registered definitions");
                    r.b.c.b.b_4.c("load modules in " + time + " ms");
                } else {
                    koinApplication.a(modules);
                }
                return p_2.a;
            }

            public KoinStartBlock() {
                super(1);
            }
        }
        KoinStartBlock koinBlock = new KoinStartBlock();
        r.b.c.b koinApplication = r.b.c.b.c.a();
        // Only one Koin application may be started per process; a second start throws instead of
        // replacing the first.
        if (r.b.c.f.a.a != null) {
            throw new r.b.c.h.d_2("A Koin Application has already been started");
        }
        // The global is assigned before the configuration block runs, so the block already sees a
        // started application.
        r.b.c.f.a.a = koinApplication;
        koinBlock.a(koinApplication);
        // At DEBUG level the instances are started inside a timed block and the duration is
        // logged; otherwise they are started directly.
        if (r.b.c.b.b_4.a(r.b.c.j.b.DEBUG)) {
            double startTime = n.t.i.d_2.b(new r.b.c.c(koinApplication));
            r.b.c.b.b_4.a("instances started in " + startTime + " ms");
        } else {
            koinApplication.a.a();
        }
    }

    public MainApplication() {
        n_2.a(true);
    }
}
