/*
 * A full-screen player for a downloaded file. The fragment builds a PlayerLocalManager on its
 * PlayerView and view lifecycle, and wires its error and completion callbacks. It then plays
 * whatever file the view model publishes.
 */
package com.belmero.whiteflix.ui.player.local

import android.os.Bundle
import android.view.View
import app.movie.playback.dao.MoviesPlayLocalTempDao
import app.ui.base.LegacyBaseFragment
import app.util.observe
import com.belmero.whiteflix.R
import com.belmero.whiteflix.ui.player.exo.PlayerLocalManager
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Plays a downloaded file full screen; the screen closes when the file ends, and a file that cannot
 * be played shows its error.
 */
class PlayerLocalFragment : LegacyBaseFragment<PlayerLocalViewModel>(PlayerLocalViewModel::class) {

    companion object {
        /**
         * A null data is stored as it is; the view model then substitutes an empty value.
         */
        fun newInstance(data: MoviesPlayLocalTempDao?) = PlayerLocalFragment().apply {
            arguments = Bundle().apply { putParcelable("data", data) }
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_player_local

    private lateinit var playerManager: PlayerLocalManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // playerManager is lateinit. It must be set before the observer in observeViewModel reads
        // it, or that read throws.
        playerManager = PlayerLocalManager(requireActivity(), view.findViewById<PlayerView>(R.id.playerView), viewLifecycleOwner.lifecycle)
        playerManager.setErrorListener { handleFailure(it) }
        // The end of playback closes the whole activity, not just this fragment.
        playerManager.setCompletionListener { activity?.finish() }
        super.onViewCreated(view, savedInstanceState)
        viewModel.setMoviesSource(arguments)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.moviesLocal()) {
            // The file may arrive before the view's start builds the player.
            playerManager.initPlayer()
            playerManager.playMovie(it)
        }
    }
}
