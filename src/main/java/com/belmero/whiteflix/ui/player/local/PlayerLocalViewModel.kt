/*
 * Publishes the file to play as LiveData, taken from the fragment's arguments.
 */
package com.belmero.whiteflix.ui.player.local

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.movie.playback.dao.MoviesPlayLocalTempDao
import app.ui.base.BaseViewModel

/**
 * The downloaded file that the local player plays: the MoviesPlayLocalTempDao under "data".
 */
class PlayerLocalViewModel : BaseViewModel() {

    private val moviesLocal = MutableLiveData<MoviesPlayLocalTempDao>()

    fun moviesLocal(): LiveData<MoviesPlayLocalTempDao> = moviesLocal

    /** Without a "data" value an empty one is played, which the player reports as not found. */
    fun setMoviesSource(arguments: Bundle?) {
        // Each call sets a new value, so the fragment's observer plays the file again after the
        // view is recreated.
        moviesLocal.value = arguments?.getParcelable("data") ?: MoviesPlayLocalTempDao()
    }
}
