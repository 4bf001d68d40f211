/*
 * Binds one row layout for three kinds of stored download, choosing title, detail and thumbnail by
 * item type and sending tap, menu and long press back to the screen through two callback
 * properties.
 */
package movies.download.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download.item.EpisodeDownloadItem
import app.download.item.MoviesDownloadItem
import app.download.item.SeriesDownloadItem
import app.ui.base.item.ListItem
import app.util.inflate
import app.util.loadImage
import app.util.setGone
import com.belmero.whiteflix.R

/**
 * Rows of stored downloads: movies, series and episodes. A tap goes to onItemClickListener; the
 * menu button or a long press of a movie or an episode goes to onItemMenuListener.
 */
class MoviesDownloadAdapter : RecyclerView.Adapter<MoviesDownloadAdapter.DownloadViewHolder>() {

    /**
     * Assigning items does not notify the adapter; the caller must do so.
     */
    var items: List<ListItem> = emptyList()
    /**
     * The View parameter is nullable in the type, though the row click passes its view.
     */
    var onItemClickListener: ((ListItem, View?) -> Unit)? = null
    var onItemMenuListener: ((ListItem, View) -> Unit)? = null

    override fun getItemCount() = items.size

    /**
     * Every row uses one layout, so no view types are declared.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DownloadViewHolder(parent.inflate(R.layout.item_download))

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        val item = items[position]
        // An item of any other ListItem type keeps the text and image that a recycled holder last
        // showed.
        when (item) {
            is MoviesDownloadItem -> holder.bind(item.data.title, item.data.detail, item.data.thumbnail)
            is SeriesDownloadItem -> holder.bind(item.data.title, item.data.detail, item.data.thumbnail)
            is EpisodeDownloadItem -> holder.bind(item.title, item.detail, item.thumbnail)
        }
        // Series rows hide the menu button and ignore long presses.
        val hasMenu = item !is SeriesDownloadItem
        holder.buttonMenu.setGone(!hasMenu)
        // Listeners are set on every bind, so a recycled holder reports the item it now shows.
        holder.buttonMenu.setOnClickListener { onItemMenuListener?.invoke(item, it) }
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(item, it) }
        holder.itemView.setOnLongClickListener {
            if (hasMenu) onItemMenuListener?.invoke(item, it)
            // Returning false for a series row leaves the long press unconsumed.
            hasMenu
        }
    }

    class DownloadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageThumbnail: ImageView = view.findViewById(R.id.imageThumbnail)
        private val textTitle: TextView = view.findViewById(R.id.textTitle)
        private val textDetail: TextView = view.findViewById(R.id.textDetail)
        val buttonMenu: ImageView = view.findViewById(R.id.buttonMenu)

        fun bind(title: String?, detail: String?, thumbnail: String?) {
            textTitle.text = title
            textDetail.text = detail
            imageThumbnail.loadImage(thumbnail)
        }
    }
}
