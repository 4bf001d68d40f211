package app.data.local.dao;

import com.belmero.whiteflix.source.local.entity.EpisodeDownloadEntity;
import com.belmero.whiteflix.source.local.entity.MoviesDownloadEntity;

import app.result.Result;
import app.data.local.objectbox.EpisodeDownloadEntityInfo;
import app.video.client.storage.BoxStoreHolder;

import g.f.a.b.p1.c0;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Every method looks up its box from BoxStoreHolder.boxStore, so that field must be set before any
 * call. None of the continuations is used.
 */
public final class DownloadStoreImpl implements DownloadStore {
    public Object listMovieDownloads(Continuation<? super Result<? extends List<MoviesDownloadEntity>>> $completion) {
        Box<MoviesDownloadEntity> box = BoxStoreHolder.boxStore.boxFor(MoviesDownloadEntity.class);
        // The query has no conditions, so it covers every stored movie download.
        QueryBuilder<MoviesDownloadEntity> builder = box.query();
        Query<MoviesDownloadEntity> query = builder.build();
        return c0.b(query);
    }

    public Object getMovieDownload(long id, Continuation<? super Result<MoviesDownloadEntity>> $completion) {
        return c0.a(BoxStoreHolder.boxStore.boxFor(MoviesDownloadEntity.class), id);
    }

    public Object deleteMovieDownload(MoviesDownloadEntity entity, Continuation<? super Result<Boolean>> $completion) {
        return c0.a(BoxStoreHolder.boxStore.boxFor(MoviesDownloadEntity.class), entity);
    }

    public Object listEpisodeDownloadsByMovieId(long movieId, Continuation<? super Result<? extends List<EpisodeDownloadEntity>>> $completion) {
        Box<EpisodeDownloadEntity> box = BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity.class);
        QueryBuilder<EpisodeDownloadEntity> builder = box.query();
        Property<EpisodeDownloadEntity> movieIdProperty = EpisodeDownloadEntityInfo.movieID;
        builder.b();
        // Adds a movieID == movieId condition, combined with any pending AND/OR operator
        long nativeEqual = builder.nativeEqual(builder.f, movieIdProperty.getId(), movieId);
        QueryBuilder.a operator = builder.h;
        // A pending AND or OR is cleared after joining, so the next condition added is not joined
        // with it again.
        if (operator != QueryBuilder.a.NONE) {
            builder.g = builder.nativeCombine(builder.f, builder.g, nativeEqual, operator == QueryBuilder.a.OR);
            builder.h = QueryBuilder.a.NONE;
        } else {
            // Without a pending operator the equality replaces any earlier condition rather than
            // adding to it.
            builder.g = nativeEqual;
        }
        Query<EpisodeDownloadEntity> query = builder.build();
        return c0.b(query);
    }

    public Object insertMovieDownload(MoviesDownloadEntity entity, Continuation<? super Result<Long>> $completion) {
        return c0.b(BoxStoreHolder.boxStore.boxFor(MoviesDownloadEntity.class), entity);
    }

    /**
     * Makes the same call as insertEpisodeDownload; the two differ only in name.
     */
    public Object updateEpisodeDownload(EpisodeDownloadEntity episodeDownloadEntity, Continuation<? super Result<Long>> continuation) {
        Box<EpisodeDownloadEntity> box = BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity.class);
        return c0.b(box, episodeDownloadEntity);
    }

    public Object insertEpisodeDownload(EpisodeDownloadEntity episodeDownloadEntity, Continuation<? super Result<Long>> continuation) {
        Box<EpisodeDownloadEntity> box = BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity.class);
        return c0.b(box, episodeDownloadEntity);
    }

    public Object deleteEpisodeDownload(EpisodeDownloadEntity episodeDownloadEntity, Continuation<? super Result<Boolean>> continuation) {
        return c0.a(BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity.class), episodeDownloadEntity);
    }

    public Object countEpisodeDownloads(Continuation<? super Result<Long>> continuation) {
        Box<EpisodeDownloadEntity> box = BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity.class);
        QueryBuilder<EpisodeDownloadEntity> builder = box.query();
        // No conditions are set, so the result covers all episode downloads, not one movie's.
        Query<EpisodeDownloadEntity> query = builder.build();
        return c0.a(query);
    }

    public Object countMovieDownloads(Continuation<? super Result<Long>> continuation) {
        Box<MoviesDownloadEntity> box = BoxStoreHolder.boxStore.boxFor(MoviesDownloadEntity.class);
        QueryBuilder<MoviesDownloadEntity> builder = box.query();
        // Likewise unfiltered, so every stored movie download is included.
        Query<MoviesDownloadEntity> query = builder.build();
        return c0.a(query);
    }

    public Object getEpisodeDownload(long id, Continuation<? super Result<EpisodeDownloadEntity>> continuation) {
        Box<EpisodeDownloadEntity> box = BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity.class);
        return c0.a(box, id);
    }
}
