/*
 * Carries the preview and download fields of one downloadable entry and lets Android move it
 * between components as a Parcel. writeToParcel and DownloadPreviewItemCreator.createFromParcel
 * handle the twelve fields (nine strings, two longs and one int) in one fixed order, and that
 * shared order is the whole wire format. equals and hashCode cover the same twelve fields, so they
 * stay consistent with each other. MoviesDownloadItem and SeriesDownloadItem wrap an instance of
 * this class.
 */
package app.download.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.download.dao.DownloadState;

public final class DownloadPreviewItem implements Parcelable {

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds instances from a
     * Parcel, and MoviesDownloadItem also calls it directly.
     */
    public static final Creator<DownloadPreviewItem> CREATOR = new DownloadPreviewItemCreator();

    /**
     * Fields are public and mutable, so changing one after the item has been put in a HashSet or
     * used as a HashMap key changes its hash code and can make it unfindable there.
     */
    public String id;
    public String type;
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
     * Fills every string with an empty string, expiresIn and fileSize with 0, and download with
     * the state value of DownloadState.HIDE.
     */
    public DownloadPreviewItem() {
        this("", "", "", "", "", 0, DownloadState.HIDE.state, "", "", "", "", 0);
    }

    /**
     * Arguments are stored as given, with no null or range checks, and their order matches the
     * order in which the creator reads the parcel.
     */
    public DownloadPreviewItem(String id, String type, String title, String detail, String thumbnail, long expiresIn
            , int download, String videoName, String videoUrl, String filePath, String fileId, long fileSize) {

        this.id = id;
        this.type = type;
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

    public final String getType() {
        return type;
    }

    public final long getExpiresIn() {
        return expiresIn;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public String toString() {
        return "DownloadPreviewItem(id=" + id + ", type=" + type + ", title=" + title + ", detail=" + detail +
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
        // The creator reads these values by position, so adding, removing or reordering a write
        // without the same change in createFromParcel misaligns every later read.
        parcel.writeString(this.id);
        parcel.writeString(this.type);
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
        // Objects.equals treats two null strings as equal, but a null string and an empty string
        // as different.
        if (this == other) return true;
        if (!(other instanceof DownloadPreviewItem)) return false;

        DownloadPreviewItem another = (DownloadPreviewItem) other;
        return Objects.equals(id, another.id) && Objects.equals(type, another.type) &&
                Objects.equals(title, another.title) &&
                Objects.equals(detail, another.detail) && Objects.equals(thumbnail, another.thumbnail) &&
                expiresIn == another.expiresIn && download == another.download &&
                Objects.equals(videoName, another.videoName) && Objects.equals(videoUrl, another.videoUrl) &&
                Objects.equals(filePath, another.filePath) && Objects.equals(fileId, another.fileId) &&
                fileSize == another.fileSize;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold over the fields that equals compares, with a null
        // string adding 0. For example, if id hashes to 5 and type to 7, the value after the
        // second step is 31 * 5 + 7 = 162. Integer overflow simply wraps.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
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

    public static final class DownloadPreviewItemCreator implements Creator<DownloadPreviewItem> {
        @Override
        public DownloadPreviewItem createFromParcel(Parcel in) {
            // Java evaluates arguments from left to right, so each read takes the next value in
            // the parcel in the same order that writeToParcel wrote them.
            return new DownloadPreviewItem(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readLong(), in.readInt(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readLong());
        }

        @Override
        public DownloadPreviewItem[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable array handling
            // requires.
            return new DownloadPreviewItem[size];
        }
    }
}
