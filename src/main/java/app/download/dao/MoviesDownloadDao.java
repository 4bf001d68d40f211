/*
 * Describes a downloadable movie entry that carries one nested episode, filled by Gson from the
 * annotated keys and passed between Android components as a Parcelable. The constructor rejects
 * null strings and a null episode, and the no-argument form supplies empty defaults, including a
 * default episode. Parceling writes the movie's own nine values and then hands the same Parcel to
 * the episode. Reading mirrors that: the nine values come first, then EpisodeDownloadDao.CREATOR
 * consumes what follows. Equality, hashing and the text form include the episode, delegating to
 * EpisodeDownloadDao's own methods.
 */
package app.download.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MoviesDownloadDao implements Parcelable {

    /**
     * Android finds this static field by name to rebuild instances from a Parcel, so its name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    @SerializedName("id")
    public long id;
    @SerializedName("type")
    public String type;
    @SerializedName("title")
    public String title;
    @SerializedName("detail")
    public String detail;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("expiresIn")
    public long expiresIn;
    @SerializedName("download")
    public boolean download;
    @SerializedName("videoName")
    public String videoName;
    @SerializedName("videoUrl")
    public String videoUrl;
    /**
     * Set to a non-null value by every constructor here. writeToParcel and the parcel round trip
     * call into it without a null check.
     */
    @SerializedName("episode")
    public EpisodeDownloadDao episode;

    /**
     * A null in any of the six strings or in the episode ends in a NullPointerException naming
     * that parameter. The id, expiresIn and the flag are stored as given.
     */
    public MoviesDownloadDao(long j, String str, String str2, String str3, String str4, long j2, boolean z, String str5, String str6, EpisodeDownloadDao episodeDownloadDao) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "type");
            throw null;
        }
        if (str2 == null) {
            Intrinsics.checkNotNullParameter(str2, "title");
            throw null;
        }
        if (str3 == null) {
            Intrinsics.checkNotNullParameter(str3, "detail");
            throw null;
        }
        if (str4 == null) {
            Intrinsics.checkNotNullParameter(str4, "thumbnail");
            throw null;
        }
        if (str5 == null) {
            Intrinsics.checkNotNullParameter(str5, "videoName");
            throw null;
        }
        if (str6 == null) {
            Intrinsics.checkNotNullParameter(str6, "videoUrl");
            throw null;
        }
        if (episodeDownloadDao == null) {
            Intrinsics.checkNotNullParameter(episodeDownloadDao, "episode");
            throw null;
        }
        this.id = j;
        this.type = str;
        this.title = str2;
        this.detail = str3;
        this.thumbnail = str4;
        this.expiresIn = j2;
        this.download = z;
        this.videoName = str5;
        this.videoUrl = str6;
        this.episode = episodeDownloadDao;
    }

    /**
     * The episode is written last, directly after videoUrl, because createFromParcel reads it only
     * after the nine movie values. If the episode field has been set to null, this throws.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            parcel.writeLong(this.id);
            parcel.writeString(this.type);
            parcel.writeString(this.title);
            parcel.writeString(this.detail);
            parcel.writeString(this.thumbnail);
            parcel.writeLong(this.expiresIn);
            parcel.writeInt(this.download ? 1 : 0);
            parcel.writeString(this.videoName);
            parcel.writeString(this.videoUrl);
            this.episode.writeToParcel(parcel, 0);
            return;
        }
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        throw null;
    }

    /**
     * Returns 0 because no file descriptors are written, including by the nested episode.
     */
    public int describeContents() {
        return 0;
    }

    public final long getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    public final EpisodeDownloadDao getEpisode() {
        return episode;
    }

    public MoviesDownloadDao() {
        // The nested episode is built with mask 511, so its fields also get defaults ("" and 0)
        // rather than null.
        this(0, "", "", "", "", 0, false, "", "", new EpisodeDownloadDao(0, 0, null, null, null, 0, false, null, null, 511));
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int i) {
            return new MoviesDownloadDao[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Argument order follows the write order, and the last argument reads the nested
                // episode from the same position in the parcel. The cast is needed because CREATOR
                // is declared as a raw Parcelable.Creator returning Object.
                return new MoviesDownloadDao(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), (EpisodeDownloadDao) EpisodeDownloadDao.CREATOR.createFromParcel(parcel));
            }
            Intrinsics.checkNotNullParameter(parcel, "in");
            throw null;
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MoviesDownloadDao) {
                MoviesDownloadDao moviesDownloadDao = (MoviesDownloadDao) obj;
                // The episode is compared through its own equals. Two movies with equal top-level
                // fields but different episodes are therefore not equal.
                if (this.id == moviesDownloadDao.id && Intrinsics.areEqual(this.type, moviesDownloadDao.type) && Intrinsics.areEqual(this.title, moviesDownloadDao.title) && Intrinsics.areEqual(this.detail, moviesDownloadDao.detail) && Intrinsics.areEqual(this.thumbnail, moviesDownloadDao.thumbnail) && this.expiresIn == moviesDownloadDao.expiresIn && this.download == moviesDownloadDao.download && Intrinsics.areEqual(this.videoName, moviesDownloadDao.videoName) && Intrinsics.areEqual(this.videoUrl, moviesDownloadDao.videoUrl) && Intrinsics.areEqual(this.episode, moviesDownloadDao.episode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Written as intermediate steps, but equivalent to starting from the id hash and doing
        // result = result*31 + next for type, title, detail, thumbnail, expiresIn, download,
        // videoName, videoUrl and episode in turn. A null string or a null episode adds 0.
        int hashCode = Long.hashCode(this.id) * 31;
        String str = this.type;
        int i = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.title;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.detail;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.thumbnail;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        int hashCode6 = Long.hashCode(this.expiresIn);
        int i2 = this.download?1:0;
        // The expression (i2 != 0 ? 1 : i2) yields 1 when download is true and 0 otherwise.
        int hashCode7 = (((hashCode6 + hashCode5) * 31 + (i2 != 0 ? 1 : i2)) * 31);
        String str5 = this.videoName;
        int hashCode8 = (hashCode7 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.videoUrl;
        int hashCode9 = (hashCode8 + (str6 != null ? str6.hashCode() : 0)) * 31;
        EpisodeDownloadDao episodeDownloadDao = this.episode;
        if (episodeDownloadDao != null) {
            i = episodeDownloadDao.hashCode();
        }
        return hashCode9 + i;
    }

    public String toString() {
        // The episode prints through its own toString, so its fields appear nested inside this
        // output.
        return "MoviesDownloadDao(id=" + this.id + ", type=" + this.type + ", title=" + this.title + ", detail=" + this.detail + ", thumbnail=" + this.thumbnail + ", expiresIn=" + this.expiresIn + ", download=" + this.download + ", videoName=" + this.videoName + ", videoUrl=" + this.videoUrl + ", episode=" + this.episode + ")";
    }
}
