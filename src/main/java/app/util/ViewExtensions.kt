/*
 * View helpers, chiefly loadImage. It sets a placeholder, records the requested url, and fetches
 * and decodes the image on a background pool. It then posts the bitmap to the main thread, where
 * it is shown only if that url is still the view's latest request. The rest set visibility,
 * inflate layouts and hide the keyboard.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.WeakHashMap
import java.util.concurrent.Executors

private val imageClient by lazy { OkHttpClient() }
private val imageExecutor = Executors.newFixedThreadPool(2)
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
/** The url each image view asked for last (main thread only), so a recycled view keeps its newest image. */
private val requestedUrls = WeakHashMap<ImageView, String>()

/**
 * Loads the image at url off the main thread and shows it. placeholder is a drawable resource
 * shown until then; other values (0, 1) leave the view empty.
 */
fun ImageView.loadImage(url: String?, placeholder: Int = 0) {
    // A value whose top byte is zero, such as 0 or 1, clears the image instead of naming a
    // resource.
    if (placeholder ushr 24 != 0) setImageResource(placeholder) else setImageDrawable(null)
    // The url is recorded before the empty check, so a null url also makes any pending earlier
    // image stale.
    requestedUrls[this] = url
    if (url.isNullOrEmpty()) return
    imageExecutor.execute {
        val bitmap: Bitmap? = try {
            imageClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body()?.byteStream()?.let { BitmapFactory.decodeStream(it) } else null
            }
        } catch (e: Exception) {
            null
        }
        // Example: a view asks for A, then B; if A arrives last, it no longer matches and is
        // dropped. Failed requests post nothing and leave the placeholder.
        if (bitmap != null) mainHandler.post { if (requestedUrls[this] == url) setImageBitmap(bitmap) }
    }
}

/** GONE when gone is true, else VISIBLE. */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/** VISIBLE when visible is true, else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows text, and hides the view when there is none. */
fun TextView.setVisibleIfNotEmpty(text: String?) {
    this.text = text
    setVisible(!text.isNullOrEmpty())
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}
