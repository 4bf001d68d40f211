/*
 * Player screen state. setMoviesSource reads the MoviesPlayTempDao in the arguments and loads its
 * play info; playNext loads the one after a given video through the same load path. load raises
 * progress, calls the use case through collectResult, then either publishes the MoviesPlayDao or
 * clears progress and passes the error to BaseViewModel's failure handling. resolutionItems turns
 * the video's qualities and the current choice into picker rows.
 */
package app.ui.player.movie

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.movie.playback.dao.DefaultResolutionItem
import app.movie.playback.dao.MoviesPlayDao
import app.movie.playback.dao.MoviesPlayTempDao
import app.movie.playback.dao.ResolutionItem
import app.movie.playback.dao.VideoInfoDao
import app.di.definitions.movies.MoviesUseCase
import app.tv.client.data.di.request.PlayRequest
import app.ui.base.BaseViewModel
import app.ui.base.item.ListItem
import app.util.collectResult

/**
 * The player screen's play info (movie/get_play) for the movie or episode it was opened with, and
 * for the episodes after it.
 */
class PlayerViewModel(private val moviesUseCase: MoviesUseCase) : BaseViewModel() {

    private val moviesPlayLiveData = MutableLiveData<MoviesPlayDao>()
    /**
     * Separate from BaseViewModel's loading flag; only load sets it.
     */
    private val progressLiveData = MutableLiveData<Boolean>()

    fun moviesPlay(): LiveData<MoviesPlayDao> = moviesPlayLiveData

    fun progress(): LiveData<Boolean> = progressLiveData

    /**
     * Loads the play info of the MoviesPlayTempDao under "data"; without one there is nothing to
     * play, which the screen reports.
     */
    fun setMoviesSource(arguments: Bundle?) {
        // The key "data" must match the key the opening screen put the MoviesPlayTempDao under.
        val data = arguments?.getParcelable<MoviesPlayTempDao>("data")
        if (data == null) {
            // An empty MoviesPlayDao is published in place of an error, and no request is made.
            moviesPlayLiveData.value = MoviesPlayDao()
            return
        }
        load(PlayRequest(data.movieId, data.epId))
    }

    /** The ad has been shown: the same play info now plays without it. */
    fun reload() {
        // Changes the current object in place without setting a new value, so observers are not
        // notified; does nothing before any play info exists.
        moviesPlayLiveData.value?.adsStatus = false
    }

    /** Loads the video that follows moviesPlay. */
    fun playNext(moviesPlay: MoviesPlayDao) {
        // Uses the current video's movieId and epId, with the extra true flag that
        // setMoviesSource's request leaves out.
        load(PlayRequest(moviesPlay.movieId, moviesPlay.epId, true))
    }

    /** A player error, reported like a failed request with code 0. */
    fun handleFailure(message: String) {
        // Fixes code at 0, so the base handling clears loading and shows message.
        handleFailure(message, 0)
    }

    /**
     * The quality picker's rows: the network's choice, then each quality; current is the choice
     * made so far (a quality's URL, else the network's).
     */
    fun resolutionItems(list: List<VideoInfoDao>, current: Any?): List<ListItem> =
        listOf<ListItem>(DefaultResolutionItem(current !is String)) + list.map {
            // Example: current "u2" with qualities at "u1" and "u2" gives Default(false), u1
            // unchecked, u2 checked; current null gives Default(true) and no quality checked.
            ResolutionItem(it.width, it.height, it.size, it.playUrl, it.format, it.playUrl == current)
        }

    private fun load(request: PlayRequest) {
        // Both callbacks below set it back to false.
        progressLiveData.value = true
        collectResult(moviesUseCase, request, {
            progressLiveData.value = false
            moviesPlayLiveData.value = it
        }, { message, code ->
            progressLiveData.value = false
            // Clears BaseViewModel's loading flag and posts the message.
            handleFailure(message, code)
        })
    }
}
