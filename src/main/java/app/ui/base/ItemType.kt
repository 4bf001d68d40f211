/*
 * Gives each row kind a fixed view-type number; value only returns viewType.
 */
package app.ui.base

/**
 * The view types of the app's list adapters (some adapters read it as value).
 */
enum class ItemType(val viewType: Int) {
    PROGRESS(0),
    PHOTO_VERTICAL(1),
    PHOTO_HORIZONTAL(2),
    PHOTO_VERTICAL_LARGE(3),
    VIDEO(4),
    SERIES(5);

    val value: Int
        get() = viewType
}
