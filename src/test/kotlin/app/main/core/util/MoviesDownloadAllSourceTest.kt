/*
 * Runs the download facade end to end against a loopback HttpServer built at construction, whose
 * handler answers each path in its own way: ranged parts for most paths, one whole body for
 * plain.mp4, a stalled part for slow.mp4, 404s and broken bodies for gone.mp4 and flaky.mp4. The
 * handler records every Range header in ranges and counts requests per path in hits, and the tests
 * assert on both. A test calls download, which polls its Listener while idling the main looper so
 * callbacks posted there are delivered. stop then opens the latch and shuts the server, so no
 * handler is left parked.
 */
package app.main.core.util

import android.database.MatrixCursor
import android.os.Looper.getMainLooper
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import download.listener.DefaultTaskListener
import download.task.TaskStore
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The download engine through its facade, against a server that serves Range requests or not. */
@RunWith(RobolectricTestRunner::class)
class MoviesDownloadAllSourceTest {
    /**
     * Index modulo the prime 251, so a chunk written at the wrong offset differs from the expected
     * array unless the shift is a multiple of 251.
     */
    private val bytes = ByteArray(200_000) { (it % 251).toByte() }
    private val ranges = Collections.synchronizedList(mutableListOf<String>())
    private val release = CountDownLatch(1)
    private val hits = ConcurrentHashMap<String, Int>()
    /**
     * Port 0 makes the system pick a free port, which the tests read back through
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val range = exchange.requestHeaders.getFirst("Range")
            val path = exchange.requestURI.path
            // Counts requests per path: the first request to a path sees 1, so flaky.mp4 answers
            // 404 from its third request on.
            val hit = hits.merge(path, 1, Int::plus)!!
            // gone.mp4 answers its probe, then 404; flaky.mp4 breaks off its body, then answers 404
            if (path == "/gone.mp4" && range == null || path == "/flaky.mp4" && hit > 2) {
                // Length -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1)
            } else if (path == "/gone.mp4" || path == "/flaky.mp4") {
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                // The headers announce 200,000 bytes, but a request without Range gets only 1000,
                // so the client sees a truncated body; runCatching swallows the write error if the
                // client has closed.
                runCatching { exchange.responseBody.write(bytes, 0, if (range == null) 1000 else bytes.size) }
            } else if (range != null && path != "/plain.mp4") {
                ranges.add(range)
                // Only a closed range parses: "bytes=66666-133332" gives from 66666 and to 133332.
                val (from, to) = range.removePrefix("bytes=").split("-").map { it.toInt() }
                exchange.responseHeaders.add("Content-Range", "bytes $from-$to/${bytes.size}")
                // An inclusive range holds to - from + 1 bytes, so 0-66665 declares 66666.
                exchange.sendResponseHeaders(206, (to - from + 1).toLong())
                // to > 0 leaves the 0-0 probe alone; a real part sends 1000 bytes, then blocks
                // until the latch opens or 10 seconds pass, so the download stays in progress.
                if (path == "/slow.mp4" && to > 0) {
                    exchange.responseBody.write(bytes, from, 1000)
                    exchange.responseBody.flush()
                    release.await(10, TimeUnit.SECONDS)
                }
                runCatching { exchange.responseBody.write(bytes, from, to - from + 1) }
            } else {
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
            runCatching { exchange.close() }
        }
        // A cached pool lets the parts run in parallel and keeps a blocked slow.mp4 handler from
        // holding up other requests.
        executor = Executors.newCachedThreadPool()
        start()
    }
    /**
     * Where the facade saves, under the name without its extension: movie.mp4 is read back as
     * "movie".
     */
    private val downloads = File(RuntimeEnvironment.getApplication().filesDir, "Download")

    /**
     * Records the callbacks so the polling loop and the assertions can inspect them.
     */
    private class Listener : DefaultTaskListener() {
        val progress = mutableListOf<Int>()
        var completed = false
        var failed = false
        override fun onProgress(progress: Int) { this.progress.add(progress) }
        override fun onComplete() { completed = true }
        override fun onFailed() { failed = true }
    }

    @After
    fun stop() {
        // Opens the latch first, so a handler parked in slow.mp4 returns before the server stops.
        release.countDown()
        server.stop(0)
    }

    /**
     * Polls up to 1001 times, 10 ms apart, idling the main looper each round. It returns the
     * listener even if until never held, so the assertions fail instead of the test hanging.
     */
    private fun download(name: String, until: (Listener) -> Boolean): Listener {
        val listener = Listener()
        MoviesDownloadAllSource.instance.download(RuntimeEnvironment.getApplication(), name,
            "http://127.0.0.1:${server.address.port}/$name", listener)
        for (i in 0..1000) {
            if (until(listener)) break
            Thread.sleep(10)
            shadowOf(getMainLooper()).idle()
        }
        return listener
    }

    @Test
    fun downloadsInPartsWhereTheServerServesRanges() {
        val listener = download("movie.mp4") { it.completed || it.failed }
        assertTrue(listener.completed)
        assertArrayEquals(bytes, File(downloads, "movie").readBytes())
        // A 0-0 probe, then three parts that cover 0..199999 with no gap and no overlap.
        assertEquals(setOf("bytes=0-0", "bytes=0-66665", "bytes=66666-133332", "bytes=133333-199999"), ranges.toSet())
        // The progress values must never decrease.
        assertTrue(listener.progress.isNotEmpty() && listener.progress == listener.progress.sorted())
    }

    @Test
    fun downloadsInOneRequestWhereTheServerIgnoresRanges() {
        val listener = download("plain.mp4") { it.completed || it.failed }
        assertTrue(listener.completed)
        assertArrayEquals(bytes, File(downloads, "plain").readBytes())
    }

    @Test
    fun cancelStopsTheDownloadAndDeletesItsPartialData() {
        val url = "http://127.0.0.1:${server.address.port}/slow.mp4"
        // The stalled handler has already sent 1000 bytes, so some progress above zero arrives
        // while that part is still held open.
        val listener = download("slow.mp4") { it.progress.any { p -> p > 0 } }
        assertTrue(File(downloads, "slow").exists())
        MoviesDownloadAllSource.instance.cancel(url)
        // The partial file may be deleted off the test thread, so this waits up to about five
        // seconds for it to go.
        for (i in 0..500) {
            if (!File(downloads, "slow").exists()) break
            Thread.sleep(10)
        }
        shadowOf(getMainLooper()).idle()
        assertFalse(File(downloads, "slow").exists())
        // A cancel reports neither completion nor failure.
        assertFalse(listener.completed || listener.failed)
    }

    @Test
    fun aFailureKeepsTheServersCodeAndOnlyABrokenTransferIsRetried() {
        val gone = download("gone.mp4") { it.completed || it.failed }
        assertTrue(gone.failed)
        // The error code is the server's status, not a generic failure value.
        assertEquals(404, gone.task!!.errorCode)
        // the broken body is retried once; the retry's 404 ends it
        val flaky = download("flaky.mp4") { it.completed || it.failed }
        assertTrue(flaky.failed)
        assertEquals(404, flaky.task!!.errorCode)
        // Three requests in all; one more retry would raise the count.
        assertEquals(3, hits["/flaky.mp4"])
    }

    @Test
    fun aRestoredTaskIsFoundAgainByItsUrlAndFollowsANewSavePath() {
        val url = "http://127.0.0.1:${server.address.port}/restored.mp4"
        // A single stored-task row, laid out in the column order restoreFromCursor reads.
        val cursor = MatrixCursor(arrayOf("url", "path", "unused", "length", "status", "size", "dir", "name"))
        cursor.addRow(arrayOf<Any?>(url, File(downloads, "a").path, null, 0L, 0, 0L, downloads.path, "restored.mp4"))
        cursor.moveToFirst()
        val task = TaskStore.instance.restoreFromCursor(cursor)
        // Asking for a task with the same url returns the restored instance itself, not a new one.
        assertSame(task, TaskStore.instance.createTask(url, File(downloads, "a").path, downloads.path, "restored.mp4", 0, true))
        assertEquals(File(downloads, "a"), task.getResolvedFile())
        // A later path replaces the restored one in getResolvedFile.
        task.setFilePath(File(downloads, "b").path)
        assertEquals(File(downloads, "b"), task.getResolvedFile())
    }
}
