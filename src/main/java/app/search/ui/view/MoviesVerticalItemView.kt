package app.search.ui.view

import app.ui.grid.PhotoItemView

/**
 * A poster of the search grid: the same tile as the other poster grids, with the key icon on
 * premium titles.
 */
typealias MoviesVerticalItemView = PhotoItemView
