/*
 * Coordinates the stored records of downloaded titles. saveDownload maps a download record plus
 * its task info into a movie entity, or into a movie-and-episode pair, and inserts them.
 * deleteDownload removes a movie or a single episode, and setDownloadService sends the item's ids
 * to SetDownloadUseCase. Each operation hands a use case, its input, a success callback and a
 * failure callback to globalScope. The save and delete success callbacks report to the listener
 * passed into that call, while every failure callback goes through notifyFailure to the shared
 * listener field. The record's type string chooses the branch, and "series" means an episode
 * carried inside a movie record.
 */
package app.download.handler;

import android.content.Context;
import android.util.Log;

import com.belmero.whiteflix.source.local.entity.EpisodeDownloadEntity;
import com.belmero.whiteflix.source.local.entity.MoviesDownloadEntity;

import app.dao.status.AllStatusDao;
import app.domain.download.DeleteEpisodeDownloadUseCase;
import app.domain.download.DeleteMovieDownloadUseCase;
import app.domain.download.InsertMovieDownloadUseCase;
import app.domain.download.InsertMoviesWithEpisodeDownloadUseCase;
import app.domain.movies.download.SetDownloadUseCase;
import app.download.dao.DownloadState;
import app.download.dao.EpisodeDownloadDao;
import app.download.dao.MoviesDownloadDao;
import app.tv.client.data.di.request.DownloadRequest2;
import download.task.DownloadTaskInfo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import static app.coroutine.GlobalScopeBlockKt.globalScope;
import static app.movies.item.DownloadItemMappingKt.mapToEpisodeDownloadEntity;
import static app.movies.item.DownloadItemMappingKt.mapToMoviesDownloadEntity;

public final class DownloadController {
    /**
     * The five use cases are set once in the constructor and shared by every call. Apart from
     * them, the controller's only mutable state is listener.
     */
    public final InsertMovieDownloadUseCase insertMovieUseCase;

    public final InsertMoviesWithEpisodeDownloadUseCase insertSeriesUseCase;

    public final DeleteMovieDownloadUseCase deleteMovieUseCase;

    public final DeleteEpisodeDownloadUseCase deleteEpisodeUseCase;

    public final SetDownloadUseCase setDownloadUseCase;

    // Receives failure messages passed to handleFailure
    public Function1<? super String, Unit> listener;

    public DownloadController(Context context,
                              InsertMovieDownloadUseCase insertMoviesDownloadUseCase,
                              InsertMoviesWithEpisodeDownloadUseCase insertMoviesWithEpisodeDownloadUseCase,
                              DeleteMovieDownloadUseCase deleteMoviesDownloadUseCase,
                              DeleteEpisodeDownloadUseCase deleteEpisodeDownloadUseCase,
                              SetDownloadUseCase setDownloadUseCase) {
        insertMovieUseCase = insertMoviesDownloadUseCase;
        insertSeriesUseCase = insertMoviesWithEpisodeDownloadUseCase;
        deleteMovieUseCase = deleteMoviesDownloadUseCase;
        deleteEpisodeUseCase = deleteEpisodeDownloadUseCase;
        this.setDownloadUseCase = setDownloadUseCase;
    }

    /**
     * Deletes one downloaded item. A "series" record hands only its episode entity to the episode
     * delete use case, and every other type deletes the mapped movie entity. On success the
     * per-call listener gets the cancel action, and on failure the listener field gets the
     * message.
     */
    public final void deleteDownload(MoviesDownloadDao data,
                                     Function1<? super String, Unit> listener) {
        // A null type throws NullPointerException at hashCode below.
        String s = data.getType();
        byte kind = -1;
        // The case label is checked with equals as well, so a different string that shares the
        // hash cannot match. kind therefore stays -1 unless type is exactly "series".
        switch (s.hashCode()) {
            case -905838985:
                if (!s.equals("series")) break;
                kind = 0;
                break;
        }
        switch (kind) {
            case 0:
                // getEpisode() must return a non-null episode for series records, because it is
                // mapped directly.
                EpisodeDownloadDao episode = data.getEpisode();
                globalScope(deleteEpisodeUseCase, mapToEpisodeDownloadEntity(episode),
                        new DeleteEpisodeCallback(this, listener), new DeleteEpisodeFailureRef(this));
                return;

            // Anything that is not a series is deleted as a movie
            default:
                globalScope(deleteMovieUseCase, mapToMoviesDownloadEntity(data),
                        new DeleteMovieCallback(this, listener), new DeleteMovieFailureRef(this));
                break;
        }
    }

    /**
     * Records a finished download. "series" inserts a movie entity and its episode entity
     * together; "movie" inserts a movie entity alone; any other type returns at once, with no
     * insert and no listener call. Saved entities get LOCAL's code plus the path, url and size
     * taken from downloadInfo, which may be null.
     */
    public final void saveDownload(MoviesDownloadDao data, DownloadTaskInfo downloadInfo,
                                   Function1<? super String, Unit> listener) {
        String s = data.getType();
        // Same hash-then-equals dispatch as deleteDownload: "series" gives 0, "movie" gives 1,
        // anything else leaves -1.
        byte kind = -1;
        switch (s.hashCode()) {
            case -905838985:
                if (!s.equals("series")) break;
                kind = 0;
                break;

            case 104087344:
                if (!s.equals("movie")) break;
                kind = 1;
                break;
        }
        switch (kind) {
            default:
                // Matching is case-sensitive, so a type such as "Movie" lands here and nothing is
                // saved.
                return;

            case 0:
                EpisodeDownloadDao episode = data.getEpisode();

                MoviesDownloadEntity movieEntity = mapToMoviesDownloadEntity(data);
                // The download field receives LOCAL's code, and the episode entity below gets the
                // same value.
                movieEntity.setDownload(DownloadState.LOCAL.getCode());

                // Missing task info or a null path becomes an empty string, so the path stored
                // here is never null.
                if (downloadInfo != null) {
                    s = downloadInfo.filePath;
                    if (s == null)
                        s = "";
                } else {
                    s = "";
                }

                movieEntity.setFilePath(s);

                if (downloadInfo != null) {
                    // The task's url is stored as the file id, and null becomes an empty string as
                    // with the path.
                    s = downloadInfo.url;
                    if (s == null)
                        s = "";
                } else {
                    s = "";
                }

                movieEntity.setFileId(s);

                // Without task info the size is recorded as 0.
                if (downloadInfo != null) {
                    movieEntity.setFileSize(downloadInfo.contentLength);
                } else {
                    movieEntity.setFileSize(0L);
                }

                // The episode entity receives the same state, path, url and size as the movie
                // entity, so both records describe the same file.
                EpisodeDownloadEntity episodeEntity = mapToEpisodeDownloadEntity(episode);
                episodeEntity.setDownload(DownloadState.LOCAL.getCode());

                if (downloadInfo != null) {
                    s = downloadInfo.filePath;
                    if (s == null)
                        s = "";
                } else {
                    s = "";
                }

                episodeEntity.setFilePath(s);

                if (downloadInfo != null) {
                    s = downloadInfo.url;
                    if (s == null)
                        s = "";
                } else {
                    s = "";
                }

                episodeEntity.setFileId(s);

                if (downloadInfo != null) {
                    episodeEntity.setFileSize(downloadInfo.contentLength);
                } else {
                    episodeEntity.setFileSize(0L);
                }

                // Movie and episode go to the use case in a single call as a Pair, with the movie
                // first. Success reports the complete action to the listener.
                globalScope(insertSeriesUseCase, new Pair<>(movieEntity, episodeEntity),
                        new SaveSeriesCallback(this, listener), new SaveSeriesFailureRef(this));
                break;

            case 1:
                // The movie-only branch fills the entity exactly as the series branch fills its
                // movie entity. For example, a null downloadInfo yields empty path and id and size
                // 0.
                MoviesDownloadEntity entity = mapToMoviesDownloadEntity(data);
                entity.setDownload(DownloadState.LOCAL.getCode());

                if (downloadInfo != null) {
                    s = downloadInfo.filePath;
                    if (s == null)
                        s = "";
                } else {
                    s = "";
                }

                entity.setFilePath(s);
                if (downloadInfo != null) {
                    s = downloadInfo.url;
                    if (s == null) {
                        s = "";
                    }
                } else {
                    s = "";
                }
                entity.setFileId(s);

                if (downloadInfo != null) {
                    entity.setFileSize(downloadInfo.contentLength);
                } else {
                    entity.setFileSize(0L);
                }

                globalScope(insertMovieUseCase, entity,
                        new SaveMovieCallback(this, listener), new SaveMovieFailureRef(this));
                break;
        }
    }

    /**
     * Sends a DownloadRequest2 for the item to SetDownloadUseCase. A series record sends the movie
     * id and the episode id, and any other type sends the movie id with -1; for example, movie id
     * 42 becomes (42, -1). Success is only logged, and failure goes through notifyFailure.
     */
    public final void setDownloadService(MoviesDownloadDao data) {
        // Intrinsics.areEqual accepts null, so a null type takes the movie branch here instead of
        // throwing as in the other methods.
        if (Intrinsics.areEqual(data.getType(), "series")) {
            SetDownloadUseCase useCase = setDownloadUseCase;
            // getEpisode() must be non-null for series records, or getId() throws.
            DownloadRequest2 request = new DownloadRequest2(data.getId(),
                    data.getEpisode().getId());

            // Success callback that only logs the returned status. invoke returns Log.d's int
            // result as the lambda's value.
            class SeriesSetLogCallback extends Lambda implements Function1 {

                @Override
                public Object invoke(Object obj) {
                    return invoke((AllStatusDao) obj);
                }

                public Integer invoke(AllStatusDao status) {
                    return Log.d(DownloadController.class.getSimpleName(),
                            (new StringBuilder()).append("setDownloadService series").append(status).toString());
                }

                public SeriesSetLogCallback(MoviesDownloadDao data) {
                    super(1);
                }
            }

            // Same bound reference to the failure handler as the top-level failure classes,
            // declared locally for this branch.
            class SeriesSetFailureRef extends FunctionReference implements Function2 {

                public SeriesSetFailureRef(DownloadController controller) {
                    super(2, controller);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((String) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                @Override
                public final String getName() {
                    return "handleFailure";
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(DownloadController.class);
                }

                @Override
                public final String getSignature() {
                    return "handleFailure(Ljava/lang/String;I)V";
                }

                public void invoke(String p1, int p2) {
                    DownloadController.notifyFailure((DownloadController) receiver, p1, p2);
                }
            }

            globalScope(useCase, request, new SeriesSetLogCallback(data),
                    new SeriesSetFailureRef(this));
        } else {
            SetDownloadUseCase useCase = setDownloadUseCase;
            // A non-series record sends -1 in the episode-id position of the request.
            DownloadRequest2 request = new DownloadRequest2(data.getId(), -1L);

            // Movie counterpart of the series log callback, differing only in its log text.
            class MovieSetLogCallback extends Lambda implements Function1 {
                @Override
                public Object invoke(Object obj) {
                    return invoke((AllStatusDao) obj);
                }

                public Integer invoke(AllStatusDao status) {
                    return Log.d(DownloadController.class.getSimpleName(),
                            (new StringBuilder()).append("setDownloadService movie").append(status).toString());
                }

                public MovieSetLogCallback() {
                    super(1);
                }
            }

            // Movie counterpart of the series failure reference, also delivering to notifyFailure
            // on the bound controller.
            class MovieSetFailureRef extends FunctionReference implements Function2 {

                public MovieSetFailureRef(DownloadController controller) {
                    super(2, controller);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((String) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                @Override
                public final String getName() {
                    return "handleFailure";
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(DownloadController.class);
                }

                @Override
                public final String getSignature() {
                    return "handleFailure(Ljava/lang/String;I)V";
                }

                public void invoke(String p1, int p2) {
                    DownloadController.notifyFailure((DownloadController) receiver, p1, p2);
                }
            }

            globalScope(useCase, request, new MovieSetLogCallback(),
                    new MovieSetFailureRef(this));
        }
    }

    /**
     * Every failure reference in this package ends here. The message goes to the listener field,
     * the int argument is dropped, and nothing happens while listener is null.
     */
    public static final void notifyFailure(DownloadController controller, String s, int i) {
        Function1 listener = controller.listener;
        if (listener != null)
            listener.invoke(s);
    }
}
