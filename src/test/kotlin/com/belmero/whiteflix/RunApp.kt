/*
 * Runs the app from its launcher under Robolectric and prints the view tree of the screen that
 * each launch ends on; it can also render that screen to a PNG. Native graphics and a fixed
 * 360x640 dp xhdpi screen make drawing produce real pixels at a known size. The run.launches
 * property sets the number of launches, 1 by default. All launches share one backend, so later
 * launches see the state that earlier ones left.
 */
package com.belmero.whiteflix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Not a test: the program's start command (see README). Starts the backend stand-in, launches the
 * app from its launcher under Robolectric (run.launches times), follows the screens it opens and
 * prints what the last one shows; -Drun.screenshot=FILE also saves a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {

    @Test
    fun run() {
        val server = AppDriver.backend()
        println("== backend stand-in at ${server.baseUrl()}")
        repeat(System.getProperty("run.launches", "1").toInt()) { launch ->
            println("== launch ${launch + 1}")
            val shown = AppDriver.launch()
            // An extra 1.5 seconds so that content arriving after the screen appears is included
            // in the dump.
            AppDriver.idleUntil(1500)
            println("== screen ${shown.javaClass.simpleName}")
            dump(shown.window.decorView, 0)
            System.getProperty("run.screenshot")?.let { path ->
                val root = shown.window.decorView
                // The bitmap takes the decor view's laid-out size, and the view draws itself into
                // it through a Canvas.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val file = File(path).absoluteFile
                file.parentFile.mkdirs()
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("== screenshot ${root.width}x${root.height} -> $file")
            }
        }
        server.stop()
    }

    private fun dump(view: View, depth: Int) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // A name lookup is tried only for ids whose top byte is nonzero, as in resource ids; a
        // lookup that throws leaves the name out.
        val id = if (view.id != View.NO_ID && (view.id ushr 24) != 0) {
            try { "#" + view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "" }
        } else ""
        // Non-empty TextView text is appended in quotes; views without text print only their class
        // and id.
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
