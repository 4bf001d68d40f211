/*
 * Quality picker. setItems stores the rows and callbacks, and onCreateView builds one checkable
 * row per item from them, so setItems must come before the view is created. DefaultResolutionItem
 * shows the automatic label and ResolutionItem its height; each row's check comes from the item,
 * not from taps. A tap hands the item to onSelected without updating any checks, and Cancel calls
 * onCancel.
 */
package app.ui.player.track

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.movie.playback.dao.DefaultResolutionItem
import app.movie.playback.dao.ResolutionItem
import app.ui.base.item.ListItem
import com.belmero.whiteflix.R

/**
 * The player's quality picker: one row per item, the current one checked; a tap hands the item on.
 */
class TrackSelectionFragment : Fragment() {

    /**
     * Rows are built once from this list when the view is created; later setItems calls do not
     * rebuild them.
     */
    private var items: List<ListItem> = emptyList()
    private var onSelected: ((ListItem) -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    fun setItems(items: List<ListItem>, onSelected: (ListItem) -> Unit, onCancel: () -> Unit) {
        this.items = items
        this.onSelected = onSelected
        this.onCancel = onCancel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_track_selection, container, false)
        val layoutTracks = view.findViewById<LinearLayout>(R.id.layoutTracks)
        for (item in items) {
            // The platform's single-choice row layout has a CheckedTextView as its root, which
            // makes this cast hold.
            val row = inflater.inflate(android.R.layout.simple_list_item_single_choice, layoutTracks, false) as CheckedTextView
            // An item of any other class gets an empty, unchecked row that still responds to taps.
            when (item) {
                is DefaultResolutionItem -> {
                    row.setText(R.string.player_quality_auto)
                    row.isChecked = item.checked
                }
                is ResolutionItem -> {
                    // Example: a ResolutionItem with height 720 fills the player_quality_height
                    // format with 720.
                    row.text = getString(R.string.player_quality_height, item.height)
                    row.isChecked = item.checked
                }
            }
            // The fragment does not move the check mark; the caller decides what the choice does.
            row.setOnClickListener { onSelected?.invoke(item) }
            layoutTracks.addView(row)
        }
        view.findViewById<View>(R.id.buttonCancel).setOnClickListener { onCancel?.invoke() }
        return view
    }
}
