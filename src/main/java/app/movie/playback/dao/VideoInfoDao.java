/*
 * Describes one playable quality: its dimensions, size, stream URL and format. Gson fills it from
 * JSON, and it travels between Android components as a Parcelable. writeToParcel writes three
 * longs and then two strings, and VideoInfoDaoCreator reads them back in that exact order into the
 * checking constructor. getQuality returns the height, and getUrl returns the stream URL. equals
 * and hashCode compare all five fields, which lets lists of these objects compare element by
 * element inside MoviesPlayDao.
 */
package app.movie.playback.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import support.text.ToStringHelper;

public final class VideoInfoDao implements Parcelable {
    @SerializedName("width")
    public long width;
    @SerializedName("height")
    public long height;
    @SerializedName("size")
    public long size;

    @SerializedName("playURL")
    public String playUrl;
    @SerializedName("format")
    public String format;

    /**
     * Android locates this public static field by name when it reads the object back from a
     * Parcel.
     */
    public static final Creator CREATOR = new VideoInfoDaoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public final static class VideoInfoDaoCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                Intrinsics.checkNotNullParameter(in, "in");
                throw null;
            } else {
                // Java evaluates the arguments left to right, so the three readLong calls fill
                // width, height and size in that order. The order must match writeToParcel
                // exactly.
                return new VideoInfoDao(in.readLong(), in.readLong(), in.readLong(), in.readString(), in.readString());
            }
        }

        @Override
        public final Object[] newArray(int size) {
            return new VideoInfoDao[size];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        // The longs come first and the strings last. The reader relies on this layout.
        parcel.writeLong(this.width);
        parcel.writeLong(this.height);
        parcel.writeLong(this.size);
        parcel.writeString(this.playUrl);
        parcel.writeString(this.format);
    }

    public VideoInfoDao() {
        // Gson uses this constructor, so keys missing from the JSON keep zero dimensions and empty
        // strings.
        this(0L, 0, 0, "", "");
    }

    /** The quality level is the picture height. */
    public long getQuality() {
        return this.height;
    }

    public String getUrl() {
        // Returns the same field that the JSON key "playURL" fills.
        return this.playUrl;
    }

    @Override
    public String toString() {
        return ToStringHelper.build(ToStringHelper.create("VideoInfoDao(width=").append(this.width).append(", height=").append(this.height).append(", size=").append(this.size).append(", playURL=").append(this.playUrl).append(", format="), this.format, ")");
    }

    @Override
    public int hashCode() {
        long widthValue = this.width;
        // Each long is folded as high bits XOR low bits, the folding Long.hashCode uses. A height
        // of 720 contributes 720, because its upper 32 bits are zero.
        int widthHash = ((int) (widthValue ^ (widthValue >>> 32))) * 31;
        long heightValue = this.height;
        int sizeHash = (((widthHash + ((int) (heightValue ^ (heightValue >>> 32)))) * 31) + ((int) (this.size ^ (this.size >>> 32)))) * 31;
        String playUrlValue = this.playUrl;
        int hashCode = ((sizeHash + (playUrlValue != null ? playUrlValue.hashCode() : 0)) * 31);
        String formatValue = this.format;
        // format is the last term and is added without a further multiplication.
        return hashCode + (formatValue != null ? formatValue.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoInfoDao) {
                VideoInfoDao videoInfoDao = (VideoInfoDao) obj;
                // Numbers compare with ==, and strings use null-tolerant equality.
                if (this.width == videoInfoDao.width && this.height == videoInfoDao.height && this.size == videoInfoDao.size && Intrinsics.areEqual(this.playUrl, videoInfoDao.playUrl) && Intrinsics.areEqual(this.format, videoInfoDao.format)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A null playURL or format throws from the check before any field is set. The three numbers
     * are stored as given.
     */
    public VideoInfoDao(long width, long height, long size, String playURL, String format) {
        if (playURL == null) {
            Intrinsics.checkNotNullParameter(playURL, "playURL");
            throw null;
        } else if (format != null) {
            this.width = width;
            this.height = height;
            this.size = size;
            this.playUrl = playURL;
            this.format = format;
        } else {
            Intrinsics.checkNotNullParameter(format, "format");
            throw null;
        }
    }
}
