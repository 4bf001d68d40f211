/*
 * Plays one movie on screen: the argument Bundle goes to the view model, and each MoviesPlayDao it
 * publishes is handled here. If ads are flagged, an ad dialog runs first in portrait, and a
 * RESULT_OK for request 102 reloads and continues. showDialogOrFinish then either starts the
 * player full screen in landscape or shows a placeholder with an error dialog that closes the
 * activity. The player manager built in onViewCreated reports end, error, subtitle, quality and
 * next events back here. Those events become view-model calls or a picker fragment placed in
 * layoutTrackSelection, and currentVideo remembers the last picked resolution.
 */
package app.ui.player.movie

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout
import androidx.core.text.HtmlCompat
import app.dialog.ErrorDialogCancelListener
import app.dialog.ErrorDialogPositiveListener
import ads.player.AdPlayerDialog
import app.ui.base.LegacyBaseFragment
import app.ui.base.item.ListItem
import app.ui.player.common.EventBus
import app.ui.player.track.TrackSelectionFactory
import app.ui.player.track.TrackSelectionFragment
import app.util.observe
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belmero.whiteflix.R
import app.movie.playback.dao.DefaultResolutionItem
import app.movie.playback.dao.MoviesPlayDao
import app.movie.playback.dao.MoviesPlayTempDao
import app.movie.playback.dao.ResolutionItem
import app.movie.playback.dao.VideoInfoDao
import com.belmero.whiteflix.ui.player.exo.PlayerQualityWithSubtitleManager
import com.belmero.whiteflix.ui.player.server.PlayerActivity
import kotlinx.android.synthetic.main.fragment_player_exo.*

class PlayerFragment : LegacyBaseFragment<PlayerViewModel>(PlayerViewModel::class) {

    // Assigned only inside the activity check in onViewCreated; showDialogOrFinish and
    // changeResolution use it directly, so reaching them before assignment throws
    // UninitializedPropertyAccessException.
    private lateinit var playerManager: PlayerQualityWithSubtitleManager
    // Last resolution item the user applied; it stays null until the first pick, so that first
    // ResolutionItem or DefaultResolutionItem always takes effect.
    private var currentVideo: ListItem? = null

    companion object {
        /**
         * The data may be null; it is stored under the key "data", and the whole arguments Bundle
         * is later handed to setMoviesSource.
         */
        fun newInstance(data: MoviesPlayTempDao?) = PlayerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("data", data)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_player_exo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()

        if (activity != null) {
            playerManager = PlayerQualityWithSubtitleManager(
                requireActivity(),
                playerView,
                viewLifecycleOwner.lifecycle
            ).apply {
                setOnMovieSelected {
                    handleVideoEnd(it)
                }

                setErrorListener {
                    handleVideoError(it)
                }

                setSubtitleListener {
                    subtitleShow(it)
                }

                setQualityListener {
                    resolutionShow(it)
                }

                setNextListener {
                    onVideoNextListener(it)
                }
            }

            EventBus.setOnResume(null)
        }

        // Runs whether or not the activity check above passed.
        viewModel.setMoviesSource(arguments)
    }

    override fun onResume() {
        super.onResume()

        // Landscape full screen is re-applied only once a non-empty play URL is loaded; before
        // that, or with an empty URL, the orientation stays as set, for example the portrait used
        // for the ad dialog.
        val moviesPlay = viewModel.moviesPlay().value
        if (moviesPlay != null && moviesPlay.playUrl.length > 0) {
            setFullscreenPlayer()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning from the ad dialog
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            viewModel.reload()
            showDialogOrFinish()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observe(viewModel.moviesPlay(), ::handlerMoviesPlay)
        observe(viewModel.progress(), ::showProgress)
    }

    private fun handlerMoviesPlay(moviesPlay: MoviesPlayDao) {
        when {
            // With adsStatus true the player is not started here; playback begins only after the
            // ad dialog returns RESULT_OK.
            moviesPlay.adsStatus -> {
                activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                activity?.supportFragmentManager?.let {
                    val adDialog = AdPlayerDialog.newInstance(
                        moviesPlay.adsType,
                        moviesPlay.adsUrl,
                        moviesPlay.adsTimeSkip
                    )
                    adDialog.setTargetFragment(this, 102)
                    adDialog.show(it, "adDialog")
                }
            }

            else -> {
                showDialogOrFinish()
            }
        }
    }

    private fun showProgress(show: Boolean) {
        layoutProgress.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showDialogOrFinish() {
        // Reads the view model's current value instead of taking a parameter, so after reload or
        // playNext it uses the latest data; a null value does nothing.
        val getMoviesPlay = viewModel.moviesPlay().value

        if (getMoviesPlay != null) {
            if (getMoviesPlay.playUrl.isNotEmpty()) {
                viewPlaceholder.visibility = View.GONE
                setFullscreenPlayer()
                // Closing before initialising gives every call a fresh player, so replaying after
                // an ad or moving to the next video does not reuse the previous one.
                playerManager.closePlayer()
                playerManager.initPlayer()
                playerManager.playItem(getMoviesPlay)
            } else {
                // Empty URL path: both lambdas of each listener call finishActivity, so OK or
                // cancel both close the screen whichever branch the listener takes.
                viewPlaceholder.visibility = View.VISIBLE
                val context = context
                val message = getString(R.string.all_url_not_found)
                if (context != null) {
                    MaterialAlertDialogBuilder(
                        context, R.style.DialogMessageTheme
                    )
                        .setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        .setPositiveButton(
                            context.getString(android.R.string.ok),
                            ErrorDialogPositiveListener(message,
                                context,
                                {
                                    finishActivity()
                                },
                                {
                                    finishActivity()
                                })
                        )
                        .setOnCancelListener(
                            ErrorDialogCancelListener(message,
                                context,
                                {
                                    finishActivity()
                                },
                                {
                                    finishActivity()
                                })
                        )
                        .show()
                }
            }
        }

    }

    // A null message leaves the dialog without text; as above, every way out of the dialog
    // finishes the activity.
    override fun handleFailure(message: String?) {
        val context = context
        if (context != null) {
            MaterialAlertDialogBuilder(
                context, R.style.DialogMessageTheme
            )
                .setMessage(message?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) })
                .setPositiveButton(
                    context.getString(android.R.string.ok),
                    ErrorDialogPositiveListener(message,
                        context,
                        {
                            finishActivity()
                        },
                        {
                            finishActivity()
                        })
                )
                .setOnCancelListener(
                    ErrorDialogCancelListener(message,
                        context,
                        {
                            finishActivity()
                        },
                        {
                            finishActivity()
                        })
                )
                .show()
        }
    }

    private fun handleVideoError(message: String) {
        // Player errors go through the view model instead of opening a dialog here.
        viewModel.handleFailure(message)
    }

    private fun handleVideoEnd(moviesPlay: MoviesPlayDao?) {
        when {
            // Only an explicit nextVideo == true continues; a null item or false ends the
            // activity.
            moviesPlay?.nextVideo == true -> {
                viewModel.playNext(moviesPlay)
            }

            else -> {
                finishActivity()
            }
        }
    }

    private fun subtitleShow(track: DefaultTrackSelector?) {
        // A null selector does nothing and leaves the panel as it was.
        if (track != null) {
            layoutTrackSelection.visibility = View.VISIBLE
            val trackSelection = TrackSelectionFactory.create(track) {
                onCancelTrackSelection()
            }
            // Only the first fragment the factory produced is shown; with none, no transaction is
            // made.
            val fragment = if (trackSelection.fragments.size() != 0) {
                trackSelection.fragments.valueAt(0)
            } else {
                null
            }
            if (fragment != null) {
                val transaction = childFragmentManager.beginTransaction()
                // Shares the container and tag with the quality picker, so replace keeps at most
                // one picker visible.
                transaction.replace(R.id.layoutTrackSelection, fragment, "track_selection")
                transaction.commit()
            }
        }
    }

    private fun resolutionShow(list: List<VideoInfoDao>) {
        layoutTrackSelection.visibility = View.VISIBLE
        val fragment = TrackSelectionFragment()
        val transaction = childFragmentManager.beginTransaction()
        // A tap goes to changeResolution and a cancel to onCancelTrackSelection; both close the
        // panel.
        fragment.setItems(viewModel.resolutionItems(list, EventBus.get()),
            { changeResolution(it) },
            { onCancelTrackSelection() })

        transaction.replace(R.id.layoutTrackSelection, fragment, "track_selection")
        transaction.commit()
    }

    private fun onVideoNextListener(moviesPlay: MoviesPlayDao) {
        // Unlike handleVideoEnd, this asks for the next video without checking nextVideo.
        viewModel.playNext(moviesPlay)
    }

    private fun changeResolution(
        item: ListItem
    ) {
        // Closing first means every pick dismisses the panel, even one that changes nothing.
        onCancelTrackSelection()

        if (item is ResolutionItem) {
            // Between two ResolutionItems only a different URL reloads: current URL A with a pick
            // of B calls changeUrl(B) and records B, while picking A again does nothing. From null
            // or the default item, any ResolutionItem is applied and recorded.
            if (currentVideo is ResolutionItem) {
                if ((currentVideo as ResolutionItem).playUrl != item.playUrl) {
                    playerManager.changeUrl(item.playUrl)
                    currentVideo = item
                }
                return
            }
            playerManager.changeUrl(item.playUrl)
        } else {
            // Other ListItem types are ignored, and so is choosing the default twice in a row;
            // otherwise the manager switches back to its default resolution.
            if (item !is DefaultResolutionItem || currentVideo is DefaultResolutionItem) {
                return
            }
            playerManager.useDefaultResolution()
        }
        currentVideo = item
    }

    private fun onCancelTrackSelection() {
        // Removes whatever fragment fills the container, so it closes both the subtitle and the
        // quality picker.
        val f = childFragmentManager.findFragmentById(R.id.layoutTrackSelection)
        if (f != null) {
            val ft = childFragmentManager.beginTransaction()
            ft.remove(f)
            ft.commit()
        }
        layoutTrackSelection.visibility = View.GONE
    }

    private fun finishActivity() {
        activity?.finish()
        // Called after finish so the closing activity uses the fade animations.
        activity?.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun setFullscreenPlayer() {
        val activity = activity as? PlayerActivity
        this.activity?.requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
        playerView.apply {
            (layoutParams as RelativeLayout.LayoutParams).apply {
                width = MATCH_PARENT
                height = MATCH_PARENT

                // Assigning the params back makes the view request a new layout; changing the
                // fields alone would not resize it.
                layoutParams = this
            }
        }
    }
}
