/*
 * Describes one downloadable episode, filled by Gson from the annotated JSON keys and passed
 * between Android components as a Parcelable. The nine-argument constructor is the one place the
 * fields are set, and it rejects any null string. The masked constructor and the no-argument one
 * both feed defaults into it. writeToParcel and ParcelCreator.createFromParcel must handle the
 * fields in exactly the same order, because a Parcel is read back by position, and
 * MoviesDownloadDao relies on that order when it writes one of these inside itself.
 */
package app.download.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeDownloadDao implements Parcelable {

    /**
     * Android finds this static field by name when rebuilding instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    @SerializedName("movieID")
    public long movieId;
    @SerializedName("id")
    public long id;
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
     * A null in any of the five strings ends in a NullPointerException carrying that parameter's
     * name, so an instance built here never starts with a null string field. Numbers and the flag
     * are stored exactly as passed.
     */
    public EpisodeDownloadDao(long j, long j2, String str, String str2, String str3, long j3, boolean z, String str4, String str5) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "title");
            throw null;
        }
        if (str2 == null) {
            Intrinsics.checkNotNullParameter(str2, "detail");
            throw null;
        }
        if (str3 == null) {
            Intrinsics.checkNotNullParameter(str3, "thumbnail");
            throw null;
        }
        if (str4 == null) {
            Intrinsics.checkNotNullParameter(str4, "videoName");
            throw null;
        }
        if (str5 == null) {
            Intrinsics.checkNotNullParameter(str5, "videoUrl");
            throw null;
        }
        this.movieId = j;
        this.id = j2;
        this.title = str;
        this.detail = str2;
        this.thumbnail = str3;
        this.expiresIn = j3;
        this.download = z;
        this.videoName = str4;
        this.videoUrl = str5;
    }

    /**
     * Writes nine values in declaration order, with the boolean stored as int 1 or 0. Changing
     * this order without changing createFromParcel would shift every later read. A string field
     * set to null after construction is written as null, and the constructor then rejects it when
     * it is read back. A null parcel ends in a NullPointerException.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            parcel.writeLong(this.movieId);
            parcel.writeLong(this.id);
            parcel.writeString(this.title);
            parcel.writeString(this.detail);
            parcel.writeString(this.thumbnail);
            parcel.writeLong(this.expiresIn);
            parcel.writeInt(this.download ? 1 : 0);
            parcel.writeString(this.videoName);
            parcel.writeString(this.videoUrl);
            return;
        }
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        throw null;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public final long getId() {
        return id;
    }

    /**
     * Passes mask 511, binary 111111111 with all nine bits set, so every argument is replaced:
     * both ids and expiresIn become 0, download becomes false and all five strings become "". This
     * keeps the nulls written here from reaching the null checks.
     */
    public EpisodeDownloadDao() {
        this(0, 0, null, null, null, 0, false, null, null, 511);
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public EpisodeDownloadDao(long j, long j2, String str, String str2, String str3, long j3, boolean z, String str4, String str5, int i) {
        // For example, mask 12 (bits 4 and 8) keeps every passed value except title and detail,
        // which become "".
        this((i & 1) != 0 ? 0 : j, (i & 2) != 0 ? 0 : j2, (i & 4) != 0 ? "" : str, (i & 8) != 0 ? "" : str2, (i & 16) != 0 ? "" : str3, (i & 32) != 0 ? 0 : j3, (i & 64) != 0 ? false : z, (i & 128) != 0 ? "" : str4, (i & 256) != 0 ? "" : str5);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int i) {
            // Returns an array of the requested length whose slots start as null.
            return new EpisodeDownloadDao[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Reads in the same order writeToParcel wrote: two longs, three strings, a long,
                // an int turned back into a boolean by != 0, then two strings. Java evaluates the
                // arguments left to right, and that keeps these reads aligned with the writes.
                return new EpisodeDownloadDao(parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt() != 0, parcel.readString(), parcel.readString());
            }
            Intrinsics.checkNotNullParameter(parcel, "in");
            throw null;
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EpisodeDownloadDao) {
                EpisodeDownloadDao episodeDownloadDao = (EpisodeDownloadDao) obj;
                // All nine fields take part, with the strings compared null-safely, so two
                // episodes with the same id but different video URLs are not equal.
                if (this.movieId == episodeDownloadDao.movieId && this.id == episodeDownloadDao.id && Intrinsics.areEqual(this.title, episodeDownloadDao.title) && Intrinsics.areEqual(this.detail, episodeDownloadDao.detail) && Intrinsics.areEqual(this.thumbnail, episodeDownloadDao.thumbnail) && this.expiresIn == episodeDownloadDao.expiresIn && this.download == episodeDownloadDao.download && Intrinsics.areEqual(this.videoName, episodeDownloadDao.videoName) && Intrinsics.areEqual(this.videoUrl, episodeDownloadDao.videoUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Chains the same nine fields as equals with a factor of 31 at each step. A null string
        // adds 0 and download adds 1 or 0.
        int result = Long.hashCode(this.movieId);
        result = result * 31 + Long.hashCode(this.id);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.detail != null ? this.detail.hashCode() : 0);
        result = result * 31 + (this.thumbnail != null ? this.thumbnail.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.expiresIn);
        result = result * 31 + (this.download ? 1 : 0);
        result = result * 31 + (this.videoName != null ? this.videoName.hashCode() : 0);
        return result * 31 + (this.videoUrl != null ? this.videoUrl.hashCode() : 0);
    }

    public String toString() {
        return "EpisodeDownloadDao(movieID=" + this.movieId + ", id=" + this.id + ", title=" + this.title + ", detail=" + this.detail + ", thumbnail=" + this.thumbnail + ", expiresIn=" + this.expiresIn + ", download=" + this.download + ", videoName=" + this.videoName + ", videoUrl=" + this.videoUrl + ")";
    }
}
