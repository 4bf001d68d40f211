/*
 * Runs DownloadStoreImpl against a real ObjectBox store under Robolectric: it builds the model,
 * inserts a movie and three episodes, then checks listing, update, delete by id and delete-all
 * counts in one ordered scenario, since each step depends on the records the earlier ones left.
 */
package app.data.local.dao

import app.data.local.objectbox.EpisodeDownloadEntityInfo
import app.data.local.objectbox.MoviesDownloadEntityInfo
import app.result.Result
import app.video.client.storage.BoxStoreHolder
import com.belmero.whiteflix.source.local.entity.EpisodeDownloadEntity
import com.belmero.whiteflix.source.local.entity.MoviesDownloadEntity
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Movie and episode download records through DownloadStoreImpl, the entities' cursors and the store. */
@RunWith(RobolectricTestRunner::class)
class DownloadStoreImplTest {
    private val store = DownloadStoreImpl()

    /**
     * Passes a continuation to a store call and returns its Result's data; a value returned at
     * once is used directly, otherwise runBlocking waits for the resume.
     */
    private fun <T> call(block: (Continuation<Result<out T>>) -> Any?): T = runBlocking {
        suspendCoroutineUninterceptedOrReturn<Result<out T>>(block).data
    }

    /**
     * Only movieId, id and filePath vary, so equal arguments give equal entities for the
     * assertions.
     */
    private fun episode(movieId: Long, id: Long, filePath: String) =
        EpisodeDownloadEntity(movieId, id, "Ep $id", "", "", 0, 2, "ep$id.mp4", "http://x/ep$id.mp4", filePath, "http://x/ep$id.mp4", 10)

    @Test
    fun storesListsUpdatesAndDeletesMovieAndEpisodeDownloads() {
        // the model as MainApplication declares it: entity and property ids, id properties with flags 129
        val model = ModelBuilder().lastEntityId(4, 4181325360307829179L).lastIndexId(1, 3441042508401172419L)
            .lastRelationId(1, 792113879560191734L)
        model.entity("EpisodeDownloadEntity").id(4, 4181325360307829179L).lastPropertyId(23, 5245953575541675336L).apply {
            // Each property takes its own id as both id and uid, and only the id property gets
            // flags 129.
            listOf(23, 15, 4, 6, 5, 16, 8, 17, 18, 19, 20, 22).forEach { property("p$it", 6).id(it, it.toLong()).flags(if (it == 15) 129 else 4) }
        }.entityDone()
        model.entity("MoviesDownloadEntity").id(3, 4454709087392574454L).lastPropertyId(30, 7590081929884322346L).apply {
            listOf(22, 1, 3, 4, 5, 23, 14, 24, 25, 26, 27, 29, 30).forEach { property("p$it", 6).id(it, it.toLong()).flags(if (it == 22) 129 else 4) }
        }.entityDone()
        // Set on BoxStoreHolder before the first store call, built from the model and both
        // entities' generated info.
        BoxStoreHolder.boxStore = BoxStoreBuilder(model.build()).entity(EpisodeDownloadEntityInfo.__INSTANCE)
            .entity(MoviesDownloadEntityInfo.__INSTANCE).name("whiteflix_db_v2").androidContext(RuntimeEnvironment.getApplication()).build()

        val movie = MoviesDownloadEntity(7, "series", "Show", "detail", "thumb", 0, 2, "show.mp4", "http://x/show.mp4", "/files/Download/show", "id", 99, "")
        // Insert returns the record's id, here 7 as given.
        assertEquals(7L, call<Long> { store.insertMovieDownload(movie, it) })
        // Two episodes belong to movie 7 and one to movie 8, so listing by movie id must leave 80
        // out.
        listOf(episode(7, 70, "a"), episode(7, 71, "b"), episode(8, 80, "c")).forEach { e -> call<Long> { store.insertEpisodeDownload(e, it) } }
        assertEquals(listOf(movie), call<List<MoviesDownloadEntity>> { store.listMovieDownloads(it) })

        call<Long> { store.updateEpisodeDownload(episode(7, 70, "moved"), it) }
        // The update kept id 70 and replaced only filePath, and the list comes back as 70 then 71.
        assertEquals(listOf(episode(7, 70, "moved"), episode(7, 71, "b")), call<List<EpisodeDownloadEntity>> { store.listEpisodeDownloadsByMovieId(7, it) })

        // Deletes with a filePath that differs from the stored one and still succeeds, so deletion
        // goes by id.
        assertEquals(true, call<Boolean> { store.deleteEpisodeDownload(episode(7, 70, ""), it) })
        assertEquals(listOf(71L), call<List<EpisodeDownloadEntity>> { store.listEpisodeDownloadsByMovieId(7, it) }.map { it.id })
        assertEquals(true, call<Boolean> { store.deleteMovieDownload(movie, it) })
        assertNull(call<MoviesDownloadEntity> { store.getMovieDownload(7, it) })
        // The only movie was deleted above, so none remain.
        assertEquals(0L, call<Long> { store.deleteAllMovieDownloads(it) })
        // the delete-all calls remove every remaining record
        assertEquals(2L, call<Long> { store.deleteAllEpisodeDownloads(it) })
        // Episode 80 went with the delete-all, so movie 8 lists none.
        assertEquals(0, call<List<EpisodeDownloadEntity>> { store.listEpisodeDownloadsByMovieId(8, it) }.size)
    }
}
