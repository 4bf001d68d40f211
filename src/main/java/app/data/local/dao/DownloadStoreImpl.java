/*
 * Reads and writes movie and episode download records in ObjectBox, getting a Box for each entity
 * class from the shared BoxStoreHolder.boxStore on every call. Each method does its store work at
 * once and wraps the outcome in Result.Success. The Continuation parameter is never read, so no
 * method suspends. Episode rows point to a movie through their movieID property, which is what
 * listEpisodeDownloadsByMovieId filters on.
 */
package app.data.local.dao;

import com.belmero.whiteflix.source.local.entity.EpisodeDownloadEntity;
import com.belmero.whiteflix.source.local.entity.MoviesDownloadEntity;

import app.result.Result;
import app.data.local.objectbox.EpisodeDownloadEntityInfo;
import app.video.client.storage.BoxStoreHolder;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class DownloadStoreImpl implements DownloadStore {
    /**
     * A query with no conditions matches every movie download, so find returns all of them, or an
     * empty list when the box is empty.
     */
    public Object listMovieDownloads(Continuation<? super Result<? extends List<MoviesDownloadEntity>>> $completion) {
        Box<MoviesDownloadEntity> box = BoxStoreHolder.boxStore.boxFor(MoviesDownloadEntity.class);
        QueryBuilder<MoviesDownloadEntity> builder = box.query();
        Query<MoviesDownloadEntity> query = builder.build();
        return new Result.Success<>(query.find());
    }

    /**
     * Box.get returns null when no entity has this id, and that null is wrapped in Success
     * unchanged.
     */
    public Object getMovieDownload(long id, Continuation<? super Result<MoviesDownloadEntity>> $completion) {
        return new Result.Success<>(BoxStoreHolder.boxStore.boxFor(MoviesDownloadEntity.class).get(id));
    }

    /**
     * Only the entity's id is used. remove yields false when no stored object has that id, for
     * example an entity whose id is still 0.
     */
    public Object deleteMovieDownload(MoviesDownloadEntity entity, Continuation<? super Result<Boolean>> $completion) {
        return new Result.Success<>(BoxStoreHolder.boxStore.boxFor(MoviesDownloadEntity.class).remove(entity.getId()));
    }

    public Object listEpisodeDownloadsByMovieId(long movieId, Continuation<? super Result<? extends List<EpisodeDownloadEntity>>> $completion) {
        Box<EpisodeDownloadEntity> box = BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity.class);
        QueryBuilder<EpisodeDownloadEntity> builder = box.query();
        Property<EpisodeDownloadEntity> movieIdProperty = EpisodeDownloadEntityInfo.movieID;
        // Adds a movieID == movieId condition, combined with any pending AND/OR operator
        // A pending AND or OR is cleared after joining, so the next condition added is not joined
        // with it again.
        builder.equal(movieIdProperty, movieId);
        Query<EpisodeDownloadEntity> query = builder.build();
        return new Result.Success<>(query.find());
    }

    /**
     * put returns the stored id. An entity with id 0 is given a new id, while a non-zero id
     * overwrites the object that already has it.
     */
    public Object insertMovieDownload(MoviesDownloadEntity entity, Continuation<? super Result<Long>> $completion) {
        return new Result.Success<>(BoxStoreHolder.boxStore.boxFor(MoviesDownloadEntity.class).put(entity));
    }

    /**
     * This is the same put call as insertEpisodeDownload, so the entity's id alone decides whether
     * a row is added or overwritten.
     */
    public Object updateEpisodeDownload(EpisodeDownloadEntity episodeDownloadEntity, Continuation<? super Result<Long>> continuation) {
        Box<EpisodeDownloadEntity> box = BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity.class);
        return new Result.Success<>(box.put(episodeDownloadEntity));
    }

    public Object insertEpisodeDownload(EpisodeDownloadEntity episodeDownloadEntity, Continuation<? super Result<Long>> continuation) {
        Box<EpisodeDownloadEntity> box = BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity.class);
        return new Result.Success<>(box.put(episodeDownloadEntity));
    }

    public Object deleteEpisodeDownload(EpisodeDownloadEntity episodeDownloadEntity, Continuation<? super Result<Boolean>> continuation) {
        return new Result.Success<>(BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity.class).remove(episodeDownloadEntity.getId()));
    }

    /**
     * The query has no conditions and matches every episode download. Query.remove returns how
     * many rows it deleted, for example 3 when three existed.
     */
    public Object deleteAllEpisodeDownloads(Continuation<? super Result<Long>> continuation) {
        Box<EpisodeDownloadEntity> box = BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity.class);
        QueryBuilder<EpisodeDownloadEntity> builder = box.query();
        Query<EpisodeDownloadEntity> query = builder.build();
        return new Result.Success<>(query.remove());
    }

    /**
     * Clears only movie downloads, so episode rows whose movieID pointed at them stay in place.
     */
    public Object deleteAllMovieDownloads(Continuation<? super Result<Long>> continuation) {
        Box<MoviesDownloadEntity> box = BoxStoreHolder.boxStore.boxFor(MoviesDownloadEntity.class);
        QueryBuilder<MoviesDownloadEntity> builder = box.query();
        Query<MoviesDownloadEntity> query = builder.build();
        return new Result.Success<>(query.remove());
    }

    /**
     * The result is null inside Success when no episode download has this id.
     */
    public Object getEpisodeDownload(long id, Continuation<? super Result<EpisodeDownloadEntity>> continuation) {
        Box<EpisodeDownloadEntity> box = BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity.class);
        return new Result.Success<>(box.get(id));
    }
}
