/*
 * Gson target for a search response: a list of suggestion strings under autoSuggest and a list of
 * movies under movies. The no-argument constructor starts both lists empty. equals, hashCode and
 * toString treat the two lists as values and allow either one to be null.
 */
package app.search.dao;

import app.movies.Movie;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchDao {

    @SerializedName("autoSuggest")public final List<String> autoSuggest;
    @SerializedName("movies")public List<Movie> movies;



    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SearchDao) {
                SearchDao searchDao = (SearchDao) other;
                if (Intrinsics.areEqual(this.autoSuggest, searchDao.autoSuggest) && Intrinsics.areEqual(this.movies, searchDao.movies)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<String> list = this.autoSuggest;
        int i = 0;
        // A null list counts as 0, so two instances with null lists hash alike. The autoSuggest
        // hash is weighted by 31 before the movies hash is added.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;

        List<Movie> list2 = this.movies;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return new StringBuilder("SearchDao(autoSuggest=").append(this.autoSuggest).append(", movies=").append(this.movies).append(")").toString();
    }

    public SearchDao() {

        // Gson calls a no-argument constructor when one exists and then fills the fields. A key
        // missing from the JSON therefore leaves its list empty rather than null.
        ArrayList<String> suggestions = new ArrayList();
        ArrayList<Movie> movieList = new ArrayList();
        if (suggestions == null) {
            Intrinsics.checkNotNullParameter(null, "autoSuggest");
            throw null;
        } else if (movieList != null) {
            this.autoSuggest = suggestions;
            this.movies = movieList;
            return;
        } else {
            Intrinsics.checkNotNullParameter(null, "movies");
            throw null;
        }

    }
}
