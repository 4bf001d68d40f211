package app.ui.list

import app.ui.base.ItemType

/**
 * View types of list rows that no ItemType names.
 */
object BaseList {
    /** A trailer row, drawn as a video. */
    @JvmField
    val TYPE_TRAILER = ItemType.VIDEO.viewType
}
