/*
 * Starts a search on every change of the query text, reading null as an empty query. Submitting
 * returns true to mark the event handled.
 */
package app.search.ui

import androidx.appcompat.widget.SearchView

/**
 * Searches as the query changes; a submitted query is already searched.
 */
class SearchQueryListener(private val fragment: SearchFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean = true

    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.viewModel.search(newText ?: "")
        return true
    }
}
