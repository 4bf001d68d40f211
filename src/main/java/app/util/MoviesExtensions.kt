/*
 * Movie-screen helpers: a download flag as a state code, event observing, and typed fragment
 * arguments.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.download.dao.DownloadState
import app.result.SingleEventLiveData

/**
 * The server's download flag as a download state code: SERVER when the title can be downloaded,
 * HIDE when it can't.
 */
fun Boolean.toDownloadState(): Int = if (this) DownloadState.SERVER.code else DownloadState.HIDE.code

/**
 * Delivers each value of an event to body once, while this owner is at least started.
 */
fun <T> LifecycleOwner.observeEvent(event: SingleEventLiveData<T>, body: (T) -> Unit) {
    // The once-only delivery comes from SingleEventLiveData itself; this only observes it.
    observe(event, body)
}

/**
 * The fragment argument stored under key, or null.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.getArgument(key: String): T? = arguments?.get(key) as T?
