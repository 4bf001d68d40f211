/*
 * Plain public-field holder that Gson fills from JSON; fields without SerializedName take the JSON
 * key of the same name, and episodes carries one EpisodeDto per tab.
 */
package app.tv.client.data.model.movie;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The answer of movie/detail: the cover of a movie or series and its tabs. */
public final class MovieDetailDto {
    public String type;
    /**
     * Gson reads this field from the JSON key movieID and epId below from epID, because the Java
     * names differ from those keys in case.
     */
    @SerializedName("movieID")
    public String movieId;
    @SerializedName("epID")
    public String epId;
    public String title;
    public String detail;
    public String thumbnail;
    public String imagePreview;
    public String publishYear;
    public String maturityRating;
    public String timeVod;
    public String actors;
    public String genres;
    public boolean myList;
    public boolean like;
    public long likeCount;
    public String shareUrl;
    public boolean download;
    public List<EpisodeDto> episodes;
}
