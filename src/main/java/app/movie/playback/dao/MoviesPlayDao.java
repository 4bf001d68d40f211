/*
 * Models the playback response that Gson fills from JSON: status, title, the main URL, per-quality
 * video entries, subtitles, ad settings and identifiers for the next item. The no-arg constructor
 * gives every field a non-null default, and Gson then overwrites only the keys present in the
 * JSON. getVideos and isLast expose the quality list and the end-of-sequence flag. equals and
 * hashCode compare all fifteen fields, with nested lists compared element by element, so two
 * responses with identical content are equal.
 */
package app.movie.playback.dao;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import support.text.ToStringHelper;

public final class MoviesPlayDao {

    @SerializedName("status")
    public boolean status;
    @SerializedName("message")
    public String message;
    @SerializedName("title")
    public String title;
    @SerializedName("playUrl")
    public String playUrl;
    /**
     * Each entry describes one playable quality. This list is the one returned by getVideos.
     */
    @SerializedName("playInfo")
    public List<VideoInfoDao> playInfo;
    @SerializedName("subtitles")
    public List<SubtitleDao> subtitles;
    @SerializedName("adsStatus")
    public boolean adsStatus;
    @SerializedName("adsID")
    public String adsId;
    @SerializedName("adsType")
    public String adsType;
    /**
     * Holds an int count taken straight from the JSON, and stays 0 when the key is absent.
     */
    @SerializedName("adsTimeSkip")
    public int adsTimeSkip;
    @SerializedName("adsUrl")
    public String adsUrl;
    /**
     * Drives isLast, which returns its negation.
     */
    @SerializedName("nextVideo")
    public boolean nextVideo;
    @SerializedName("type")
    public String type;
    /**
     * The JSON keys spell "movieID" and "epID" with a capital D, while the Java fields use "Id".
     * Any renaming must keep the annotation strings unchanged.
     */
    @SerializedName("movieID")
    public String movieId;
    @SerializedName("epID")
    public String epId;


    /**
     * Gson keeps these defaults for keys missing from the JSON, so a response without "playInfo"
     * still yields an empty list rather than null. An explicit JSON null still stores null, which
     * is why hashCode checks each reference before using it.
     */
    public MoviesPlayDao() {
        ArrayList<VideoInfoDao> playInfoList = new ArrayList<>();
        ArrayList<SubtitleDao> subtitleList = new ArrayList<>();
        this.status = false;
        this.message = "";
        this.title = "";
        this.playUrl = "";
        this.playInfo = playInfoList;
        this.subtitles = subtitleList;
        this.adsStatus = false;
        this.adsId = "";
        this.adsType = "";
        this.adsTimeSkip = 0;
        this.adsUrl = "";
        this.nextVideo = false;
        this.type = "";
        this.movieId = "";
        this.epId = "";
    }

    /** The qualities that can be played. */
    public List<VideoInfoDao> getVideos() {
        // Returns the field itself rather than a copy, so a caller that adds to or removes from
        // the list changes this object and its hash.
        return this.playInfo;
    }

    /** True when no video plays after this one. */
    public boolean isLast() {
        // A fresh instance has nextVideo false, so it reports true here until the JSON sets the
        // flag.
        return !this.nextVideo;
    }

    @Override
    public String toString() {
        return ToStringHelper.build(ToStringHelper.create("MoviesPlayDao(status=").append(this.status).append(", message=").append(this.message).append(", title=").append(this.title).append(", playUrl=").append(this.playUrl).append(", playInfo=").append(this.playInfo).append(", subtitles=").append(this.subtitles).append(", adsStatus=").append(this.adsStatus).append(", adsId=").append(this.adsId).append(", adsType=").append(this.adsType).append(", adsTimeSkip=").append(this.adsTimeSkip).append(", adsUrl=").append(this.adsUrl).append(", nextVideo=").append(this.nextVideo).append(", type=").append(this.type).append(", movieID=").append(this.movieId).append(", epID="), this.epId, ")");
    }

    @Override
    public int hashCode() {
        boolean statusValue = this.status;
        int nextVideoBit = 1;
        if (statusValue) {
            statusValue = true;
        }
        // Follows the usual 31-multiplier chain in field order. Each boolean adds 1 or 0 and each
        // null reference adds 0, so the result depends only on field values, as equals requires.
        int statusHash = (statusValue ? 1 : 0) * 31;
        String messageValue = this.message;
        int epIdHash = 0;
        int messageHash = (statusHash + (messageValue != null ? messageValue.hashCode() : 0)) * 31;
        String titleValue = this.title;
        int titleHash = (messageHash + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        String playUrlValue = this.playUrl;
        int playUrlHash = (titleHash + (playUrlValue != null ? playUrlValue.hashCode() : 0)) * 31;
        List<VideoInfoDao> playInfoList = this.playInfo;
        int playInfoHash = (playUrlHash + (playInfoList != null ? playInfoList.hashCode() : 0)) * 31;
        List<SubtitleDao> subtitlesList = this.subtitles;
        int subtitlesHash = (playInfoHash + (subtitlesList != null ? subtitlesList.hashCode() : 0)) * 31;
        boolean adsStatusValue = this.adsStatus;

        if (adsStatusValue) {
            adsStatusValue = true;
        }

        int adsStatusHash = (subtitlesHash + (adsStatusValue ? 1 : 0)) * 31;
        String adsIdValue = this.adsId;
        int adsIdHash = (adsStatusHash + (adsIdValue != null ? adsIdValue.hashCode() : 0)) * 31;
        String adsTypeValue = this.adsType;
        // adsType's contribution is not multiplied here. The multiplication by 31 happens on the
        // next line, before adsTimeSkip is added, so the chain stays the same as for the other
        // fields.
        int adsTypeHash = adsIdHash + (adsTypeValue != null ? adsTypeValue.hashCode() : 0);
        int tmpField = Integer.hashCode(this.adsTimeSkip);
        int adsTimeSkipHash = ((adsTypeHash * 31) + tmpField) * 31;
        String adsUrlValue = this.adsUrl;
        int adsUrlHash = (adsTimeSkipHash + (adsUrlValue != null ? adsUrlValue.hashCode() : 0)) * 31;
        int nextVideoValue = this.nextVideo ? 1 : 0;

        // nextVideoBit starts at 1 and drops to 0 only when nextVideo is false, so the flag adds 1
        // or 0 like the other booleans.
        if (nextVideoValue == 0) {
            nextVideoBit = nextVideoValue;
        }
        int nextVideoHash = (adsUrlHash + nextVideoBit) * 31;
        String typeValue = this.type;
        int typeHash = (nextVideoHash + (typeValue != null ? typeValue.hashCode() : 0)) * 31;
        String movieIdValue = this.movieId;
        int movieIdHash = (typeHash + (movieIdValue != null ? movieIdValue.hashCode() : 0)) * 31;
        String epIdValue = this.epId;
        if (epIdValue != null) {
            epIdHash = epIdValue.hashCode();
        }
        // epId is the last term and is added without a further multiplication.
        return movieIdHash + epIdHash;
    }


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MoviesPlayDao) {
                MoviesPlayDao moviesPlayDao = (MoviesPlayDao) obj;
                // Booleans and the int are compared with ==, while strings and lists use
                // null-tolerant equality. Lists are therefore equal when their elements match in
                // order, using the equals of VideoInfoDao and SubtitleDao.
                if (this.status == moviesPlayDao.status && Intrinsics.areEqual(this.message, moviesPlayDao.message) && Intrinsics.areEqual(this.title, moviesPlayDao.title) && Intrinsics.areEqual(this.playUrl, moviesPlayDao.playUrl) && Intrinsics.areEqual(this.playInfo, moviesPlayDao.playInfo) && Intrinsics.areEqual(this.subtitles, moviesPlayDao.subtitles) && this.adsStatus == moviesPlayDao.adsStatus && Intrinsics.areEqual(this.adsId, moviesPlayDao.adsId) && Intrinsics.areEqual(this.adsType, moviesPlayDao.adsType) && this.adsTimeSkip == moviesPlayDao.adsTimeSkip && Intrinsics.areEqual(this.adsUrl, moviesPlayDao.adsUrl) && this.nextVideo == moviesPlayDao.nextVideo && Intrinsics.areEqual(this.type, moviesPlayDao.type) && Intrinsics.areEqual(this.movieId, moviesPlayDao.movieId) && Intrinsics.areEqual(this.epId, moviesPlayDao.epId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
