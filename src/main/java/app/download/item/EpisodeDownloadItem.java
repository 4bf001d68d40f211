/*
 * Stores the per-episode download fields: movieId is the first field where DownloadPreviewItem has
 * type, and the other eleven fields match. It flattens to a Parcel and back through
 * EpisodeDownloadItemCreator, with writeToParcel and createFromParcel sharing one positional
 * order. equals and hashCode use the same twelve fields declared here. SeriesDownloadItem keeps a
 * list of these next to its DownloadPreviewItem.
 */
package app.download.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.download.dao.DownloadState;
import app.ui.base.item.BaseItem;

// This class using for holding preview info media thumbnail, title, id and download info
public final class EpisodeDownloadItem extends BaseItem implements Parcelable {

    /**
     * Android looks this field up by its exact name when it unparcels an EpisodeDownloadItem.
     */
    public static final Creator<EpisodeDownloadItem> CREATOR = new EpisodeDownloadItemCreator();

    /**
     * All fields are public and mutable, and they feed hashCode, so changing one while the item is
     * inside a hash-based collection leaves it in the wrong bucket.
     */
    public String movieId;
    public String id;
    public String title;
    public String detail;
    public String thumbnail;
    public long expiresIn;
    public int download;
    public String videoName;
    public String videoUrl;
    public String filePath;
    public String fileId;
    public long fileSize;

    /**
     * The defaults are empty strings, zero for both longs, and the state value of
     * DownloadState.HIDE for download.
     */
    public EpisodeDownloadItem() {
        this("", "", "", "", "", 0, DownloadState.HIDE.state, "", "", "", "", 0);
    }

    /**
     * Stores the values exactly as passed, including nulls. The parameter order is the same order
     * the creator reads from the parcel.
     */
    public EpisodeDownloadItem(String movieId, String id, String title, String detail, String thumbnail, long expiresIn
            , int download, String videoName, String videoUrl, String filePath, String fileId, long fileSize) {
        super();

        this.movieId = movieId;
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.thumbnail = thumbnail;
        this.expiresIn = expiresIn;
        this.download = download;
        this.videoName = videoName;
        this.videoUrl = videoUrl;
        this.filePath = filePath;
        this.fileId = fileId;
        this.fileSize = fileSize;
    }

    @Override
    public String toString() {
        return "EpisodeDownloadItem(movieID=" + movieId + ", id=" + id + ", title=" + title + ", detail=" + detail +
                ", thumbnail=" + thumbnail + ", expiresIn=" + expiresIn +
                ", download=" + download + ", videoName=" + videoName + ", videoUrl=" + videoUrl +
                ", filePath=" + filePath + ", fileId=" + fileId + ", fileSize=" + fileSize + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // movieId goes first and fileSize goes last. createFromParcel reads in exactly this order,
        // so any change here must be mirrored there or every later field is read wrongly.
        parcel.writeString(this.movieId);
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.detail);
        parcel.writeString(this.thumbnail);
        parcel.writeLong(this.expiresIn);
        parcel.writeInt(this.download);
        parcel.writeString(this.videoName);
        parcel.writeString(this.videoUrl);
        parcel.writeString(this.filePath);
        parcel.writeString(this.fileId);
        parcel.writeLong(this.fileSize);
    }

    @Override
    public boolean equals(Object other) {
        // The comparison covers only the fields declared in this class and uses null-tolerant
        // Objects.equals for the strings.
        if (this == other) return true;
        if (!(other instanceof EpisodeDownloadItem)) return false;

        EpisodeDownloadItem another = (EpisodeDownloadItem) other;
        return Objects.equals(movieId, another.movieId) && Objects.equals(id, another.id) &&
                Objects.equals(title, another.title) &&
                Objects.equals(detail, another.detail) && Objects.equals(thumbnail, another.thumbnail) &&
                expiresIn == another.expiresIn && download == another.download &&
                Objects.equals(videoName, another.videoName) && Objects.equals(videoUrl, another.videoUrl) &&
                Objects.equals(filePath, another.filePath) && Objects.equals(fileId, another.fileId) &&
                fileSize == another.fileSize;
    }

    @Override
    public int hashCode() {
        // Builds the hash from the same fields that equals compares, folding each one in as 31 *
        // result + fieldHash, with 0 for a null string. If movieId hashes to 2 and id to 3, the
        // running value is 31 * 2 + 3 = 65.
        int result = movieId != null ? movieId.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (detail != null ? detail.hashCode() : 0);
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        result = 31 * result + java.lang.Long.hashCode(expiresIn);
        result = 31 * result + Integer.hashCode(download);
        result = 31 * result + (videoName != null ? videoName.hashCode() : 0);
        result = 31 * result + (videoUrl != null ? videoUrl.hashCode() : 0);
        result = 31 * result + (filePath != null ? filePath.hashCode() : 0);
        result = 31 * result + (fileId != null ? fileId.hashCode() : 0);
        result = 31 * result + java.lang.Long.hashCode(fileSize);

        return result;
    }

    public static final class EpisodeDownloadItemCreator implements Creator<EpisodeDownloadItem> {
        @Override
        public EpisodeDownloadItem createFromParcel(Parcel in) {
            // Reads happen in argument order from left to right, which matches the write order in
            // writeToParcel.
            return new EpisodeDownloadItem(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readLong(), in.readInt(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readLong());
        }

        @Override
        public EpisodeDownloadItem[] newArray(int size) {
            return new EpisodeDownloadItem[size];
        }
    }
}
