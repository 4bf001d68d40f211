/*
 * A popup menu listener that maps the play and delete items to callbacks for one item.
 */
package com.belmero.whiteflix.util

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.belmero.whiteflix.R

/**
 * The download item menu (R.menu.menu_downlod_local): "play" plays the item, "delete" deletes it.
 */
class PopupMenuCallbacks<T>(
    private val onMenuActionClick: (T) -> Unit,
    private val item: T,
    private val onPlayActionClick: (T) -> Unit
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menuPlay -> onPlayActionClick(item)
            // The first constructor argument is the delete action.
            R.id.menuDelete -> onMenuActionClick(item)
            else -> return false
        }
        // true marks the click as handled; unknown items return false.
        return true
    }
}
