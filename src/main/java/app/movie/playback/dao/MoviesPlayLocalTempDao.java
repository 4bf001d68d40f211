/*
 * Carries a local video's title, file path and display name between Android components as a
 * Parcelable. writeToParcel writes the three strings in a fixed order, and LocalTempDaoCreator
 * reads them back in the same order to rebuild the object through the checking constructor. Value
 * equality and hashing cover all three fields.
 */
package app.movie.playback.dao;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import support.text.ToStringHelper;

public final class MoviesPlayLocalTempDao implements Parcelable {
    public String title;

    public String filePath;
    public String videoName;

    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator CREATOR = new LocalTempDaoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public final static class LocalTempDaoCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in != null) {
                // The reads must follow the order that writeToParcel uses: title, then filePath,
                // then videoName. Swapping either side would put values into the wrong fields
                // without any error.
                return new MoviesPlayLocalTempDao(in.readString(), in.readString(), in.readString());
            } else {
                Intrinsics.checkNotNullParameter(in, "in");
                throw null;
            }
        }

        @Override
        public final Object[] newArray(int size) {
            return new MoviesPlayLocalTempDao[size];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        // Changing this order, or adding a field, requires the same change in LocalTempDaoCreator.
        parcel.writeString(this.title);
        parcel.writeString(this.filePath);
        parcel.writeString(this.videoName);
    }

    public MoviesPlayLocalTempDao() {
        // Empty strings pass the constructor's null checks.
        this("", "", "");
    }

    @Override
    public String toString() {
        return ToStringHelper.build(ToStringHelper.create("MoviesPlayLocalTempDao(title=").append(this.title).append(", filePath=").append(this.filePath).append(", videoName="), this.videoName, ")");
    }

    @Override
    public int hashCode() {
        String titleValue = this.title;
        // Combines the three strings with multiplier 31 in declaration order, and treats null as
        // 0.
        int titleHash = (titleValue != null ? titleValue.hashCode() : 0) * 31;
        String filePathValue = this.filePath;
        int filePathHash = (titleHash + (filePathValue != null ? filePathValue.hashCode() : 0)) * 31;
        String videoNameValue = this.videoName;
        return filePathHash + (videoNameValue != null ? videoNameValue.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MoviesPlayLocalTempDao) {
                MoviesPlayLocalTempDao moviesPlayLocalTempDao = (MoviesPlayLocalTempDao) obj;
                // All three strings must match, and a null equals only another null.
                if (Intrinsics.areEqual(this.title, moviesPlayLocalTempDao.title) && Intrinsics.areEqual(this.filePath, moviesPlayLocalTempDao.filePath) && Intrinsics.areEqual(this.videoName, moviesPlayLocalTempDao.videoName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public MoviesPlayLocalTempDao(String title, String filePath, String videoName) {
        // A null argument makes the null check throw, so every instance built here holds three
        // non-null strings.
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        } else if (filePath == null) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            throw null;
        } else if (videoName != null) {
            this.title = title;
            this.filePath = filePath;
            this.videoName = videoName;
        } else {
            Intrinsics.checkNotNullParameter(videoName, "videoName");
            throw null;
        }
    }
}
