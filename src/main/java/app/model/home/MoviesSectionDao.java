/*
 * Describes one home section as parsed by Gson from JSON: its genre id, title, image type and
 * size, paging fields, and the Movie objects listed under genresData. The no-argument constructor
 * gives every String field an empty string and genresData a fresh empty ArrayList. genresId and
 * nextPage keep the primitive defaults 0 and false. equals, hashCode and toString cover all seven
 * fields, and MoviesHomeDao relies on them when it compares its lists.
 */
package app.model.home;

import java.util.ArrayList;
import java.util.List;

import app.movies.Movie;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MoviesSectionDao {
    /**
     * genresId is a primitive long, so it is 0 whenever the JSON leaves it out.
     */
    @SerializedName("genresID") public long genresId;
    @SerializedName("genresImageType") public String genresImageType;
    @SerializedName("genresTitle") public String genresTitle;
    @SerializedName("nextPage") public boolean nextPage;
    /**
     * page is kept as a String, not a number; nextPage is the separate boolean flag.
     */
    @SerializedName("page") public String page;
    @SerializedName("imageSize") public String imageSize;
    @SerializedName("genresData") public List<Movie> genresData;

    /**
     * Each guard tests a string literal, which is never null, so every branch falls through. The
     * list built first is the one stored in genresData, giving each instance its own empty list.
     */
    public MoviesSectionDao() {
        ArrayList<Movie> list = new ArrayList<>();
        if ("" == null) {
            Intrinsics.checkNotNullParameter(null, "genresImageType");
            throw null;
        } else {
            this.genresImageType = "";
            if ("" == null) {
                Intrinsics.checkNotNullParameter(null, "genresTitle");
                throw null;
            } else {
                this.genresTitle = "";
                if ("" == null) {
                    Intrinsics.checkNotNullParameter(null, "page");
                    throw null;
                } else {
                    this.page = "";
                    if ("" == null) {
                        Intrinsics.checkNotNullParameter(null, "imageSize");
                        throw null;
                    } else {
                        this.imageSize = "";
                        if (list != null) {
                            this.genresData = list;
                        } else {
                            Intrinsics.checkNotNullParameter(null, "genresData");
                            throw null;
                        }
                    }
                }
            }
        }
    }

    public final long getGenresId() {
        return this.genresId;
    }

    public final String getGenresTitle() {
        return this.genresTitle;
    }

    public final String getPage() {
        return this.page;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MoviesSectionDao) {
                MoviesSectionDao moviesSectionDao = (MoviesSectionDao)obj;
                // genresId and nextPage are compared with ==, the Strings through null-safe
                // Intrinsics.areEqual, and genresData element by element in order, which calls
                // Movie.equals on each pair.
                if (this.genresId == moviesSectionDao.genresId && Intrinsics.areEqual((Object) this.genresImageType, (Object) moviesSectionDao.genresImageType) && Intrinsics.areEqual((Object) this.genresTitle, (Object) moviesSectionDao.genresTitle) && this.nextPage == moviesSectionDao.nextPage && Intrinsics.areEqual((Object) this.page, (Object) moviesSectionDao.page) && Intrinsics.areEqual((Object) this.imageSize, (Object) moviesSectionDao.imageSize) && Intrinsics.areEqual(this.genresData, moviesSectionDao.genresData)) {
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
        // Long.hashCode folds the upper and lower 32 bits of the id together with XOR.
        int i = Long.hashCode(this.genresId);
        String s = this.genresImageType;
        int j = 0;
        int k;
        if (s != null) {
            k = s.hashCode();
        } else {
            k = 0;
        }

        s = this.genresTitle;
        int l;
        if (s != null) {
            l = s.hashCode();
        } else {
            l = 0;
        }

        boolean nextPage = this.nextPage;
        int i1 = nextPage ? 1 : nextPage ? 1 : 0;
        s = this.page;
        int j1;
        if (s != null) {
            j1 = s.hashCode();
        } else {
            j1 = 0;
        }

        s = this.imageSize;
        int k1;
        if (s != null) {
            k1 = s.hashCode();
        } else {
            k1 = 0;
        }

        List list = this.genresData;
        if (list != null) {
            j = list.hashCode();
        }

        // Example for a fresh instance: the id, the empty strings and false each contribute 0, and
        // an empty ArrayList hashes to 1, so the fold ends as 0 * 31 + 1 = 1. A null genresData
        // would add 0 instead.
        return ((((((i * 31 + k) * 31 + l) * 31 + i1) * 31 + j1) * 31 + k1) * 31) + j;
    }

    @Override
    public String toString() {
        // Labels follow the JSON keys, such as genresID.
        StringBuilder sb = new StringBuilder("MoviesSectionDao(genresID=");
        sb.append(this.genresId);
        sb.append(", genresImageType=");
        sb.append(this.genresImageType);
        sb.append(", genresTitle=");
        sb.append(this.genresTitle);
        sb.append(", nextPage=");
        sb.append(this.nextPage);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", imageSize=");
        sb.append(this.imageSize);
        sb.append(", genresData=");
        sb.append(this.genresData);
        sb.append(")");
        return sb.toString();
    }
}
