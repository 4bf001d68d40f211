/*
 * The top-level home response parsed by Gson: one Movie under sliders, a list of BannerDao under
 * banners and a list of MoviesSectionDao under lists, compared and hashed by value.
 */
package app.model.home;

import java.util.List;

import app.movies.Movie;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * No constructor sets these fields, so all three are null until Gson fills them, and they stay
 * null for keys missing from the JSON.
 */
public final class MoviesHomeDao {
    @SerializedName("sliders") public Movie sliders;
    @SerializedName("banners") public List<BannerDao> banners;
    @SerializedName("lists") public List<MoviesSectionDao> lists;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MoviesHomeDao) {
                MoviesHomeDao moviesHomeDao = (MoviesHomeDao)obj;
                // List equality goes element by element in order, so it relies on BannerDao.equals
                // and MoviesSectionDao.equals.
                if (Intrinsics.areEqual(this.sliders, moviesHomeDao.sliders) && Intrinsics.areEqual(this.banners, moviesHomeDao.banners) && Intrinsics.areEqual(this.lists, moviesHomeDao.lists)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Movie movie = this.sliders;
        int i = 0;
        int j;
        if (movie != null) {
            j = movie.hashCode();
        } else {
            j = 0;
        }

        List list = this.banners;
        int k;
        if (list != null) {
            k = list.hashCode();
        } else {
            k = 0;
        }

        list = this.lists;
        if (list != null) {
            i = list.hashCode();
        }

        // Null fields count as 0 in the fold.
        return (j * 31 + k) * 31 + i;
    }

    @Override
    public String toString() {
        return new StringBuilder("MoviesHomeDao(sliders=").append(this.sliders).append(", banners=").append(this.banners).append(", lists=").append(this.lists).append(")").toString();
    }
}
