/*
 * Builds the subtitle pickers. create scans the track selector's mapped renderers, and for each
 * text renderer with at least one track group it creates a TrackSelectionViewFragment, calls init
 * on it, and stores it by renderer index; the result is empty when no tracks are mapped yet. Each
 * fragment reads the selector again when its view is built, showing the renderer's disabled state
 * and current override. A choice rewrites that renderer's parameters on the selector and then
 * calls onCancel to close the picker. The Cancel button calls onCancel without changing anything.
 */
package app.ui.player.track

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belmero.whiteflix.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.TrackSelectionView

/**
 * Builds the subtitle pickers for a player's track selector: one fragment per text renderer that
 * has tracks, keyed by the renderer's index.
 */
object TrackSelectionFactory {

    fun create(trackSelector: DefaultTrackSelector, onCancel: () -> Unit): TrackSelections {
        val fragments = SparseArray<Fragment>()
        // Null until the selector has mapped tracks, for example before the media is prepared, and
        // then no picker is built.
        val info = trackSelector.currentMappedTrackInfo
        if (info != null) {
            for (renderer in 0 until info.rendererCount) {
                // Both conditions must hold: a text renderer with no track groups gets no picker.
                if (info.getRendererType(renderer) == C.TRACK_TYPE_TEXT && info.getTrackGroups(renderer).length > 0) {
                    // init runs before the fragment is shown, so its lateinit selector is set by
                    // the time onCreateView reads it.
                    fragments.put(renderer, TrackSelectionViewFragment().apply { init(trackSelector, renderer, onCancel) })
                }
            }
        }
        return TrackSelections(fragments)
    }
}

/**
 * Renderer index to picker fragment; indexes may be sparse, as only text renderers appear.
 */
class TrackSelections(val fragments: SparseArray<Fragment>)

/**
 * One renderer's tracks with an "off" row; a tap selects that track (or none) and closes the
 * picker.
 */
class TrackSelectionViewFragment : Fragment() {

    /**
     * Set by init; onCreateView needs it set first.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    private var renderer = 0
    private var onCancel: (() -> Unit)? = null

    fun init(trackSelector: DefaultTrackSelector, renderer: Int, onCancel: () -> Unit) {
        this.trackSelector = trackSelector
        this.renderer = renderer
        this.onCancel = onCancel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_track_selection_view, container, false)
        // If the selector has no mapped info now, the layout is returned without setting up the
        // picker or the Cancel button.
        val info = trackSelector.currentMappedTrackInfo ?: return view
        // Read once here; the listener below reuses these same groups when it sets an override.
        val groups = info.getTrackGroups(renderer)
        val parameters = trackSelector.parameters
        // listOfNotNull turns a missing override into an empty list, so no track shows as picked;
        // the null is the track comparator, leaving the default order.
        view.findViewById<TrackSelectionView>(R.id.trackSelectionView).init(
            info, renderer, parameters.getRendererDisabled(renderer),
            listOfNotNull(parameters.getSelectionOverride(renderer, groups)), null
        ) { disabled, overrides ->
            val builder = trackSelector.buildUponParameters()
                .setRendererDisabled(renderer, disabled)
                .clearSelectionOverrides(renderer)
            // Only the first override is kept; with none, clearing above leaves the renderer on
            // its default selection.
            overrides.firstOrNull()?.let { builder.setSelectionOverride(renderer, groups, it) }
            // Passing the builder applies all the changes to the selector at once.
            trackSelector.setParameters(builder)
            // The same callback as Cancel, so a choice also closes the picker.
            onCancel?.invoke()
        }
        // Closes without touching the selector.
        view.findViewById<View>(R.id.buttonCancel).setOnClickListener { onCancel?.invoke() }
        return view
    }
}
