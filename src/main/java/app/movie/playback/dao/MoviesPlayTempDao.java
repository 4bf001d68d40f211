/*
 * Carries the type, movie ID and episode ID of a playback request between Android components as a
 * Parcelable. writeToParcel writes the three strings, and TempDaoCreator reads them back in the
 * same order into the checking constructor. The masked constructor lets a caller default any
 * subset of fields to empty strings. Equality and hashing cover all three fields.
 */
package app.movie.playback.dao;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import support.text.ToStringHelper;

public final class MoviesPlayTempDao implements Parcelable {
    public String type;
    public String movieId;
    public String epId;

    /**
     * Android looks up this field by name when it recreates the object from a Parcel.
     */
    public static final Creator CREATOR = new TempDaoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public final static class TempDaoCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in != null) {
                // Reads the strings in the order writeToParcel writes them: type, movieId, epId.
                return new MoviesPlayTempDao(in.readString(), in.readString(), in.readString());
            } else {
                Intrinsics.checkNotNullParameter(in, "in");
                throw null;
            }
        }

        @Override
        public final Object[] newArray(int size) {
            return new MoviesPlayTempDao[size];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        parcel.writeString(this.type);
        parcel.writeString(this.movieId);
        parcel.writeString(this.epId);
    }

    public MoviesPlayTempDao() {
        // Mask 7 is binary 111, so bits 1, 2 and 4 are all set. The three nulls are each replaced
        // with "" before the checking constructor runs, and they never reach it.
        this(null, null, null, 7);
    }

    // Each set bit of the mask replaces the matching argument with an empty string
    public MoviesPlayTempDao(String type, String movieId, String epId, int defaultMask) {
        this((defaultMask & 1) != 0 ? "" : type, (defaultMask & 2) != 0 ? "" : movieId, (defaultMask & 4) != 0 ? "" : epId);
    }

    @Override
    public String toString() {
        // The text labels use "movieID" and "epID", not the field names.
        return ToStringHelper.build(ToStringHelper.create("MoviesPlayTempDao(type=").append(this.type).append(", movieID=").append(this.movieId).append(", epID="), this.epId, ")");
    }

    @Override
    public int hashCode() {
        String typeValue = this.type;
        int typeHash = (typeValue != null ? typeValue.hashCode() : 0) * 31;
        String movieIdValue = this.movieId;
        int movieIdHash = (typeHash + (movieIdValue != null ? movieIdValue.hashCode() : 0)) * 31;
        String epIdValue = this.epId;
        // Uses the usual 31-multiplier chain over the three strings, with null counted as 0.
        return movieIdHash + (epIdValue != null ? epIdValue.hashCode() : 0);
    }


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MoviesPlayTempDao) {
                MoviesPlayTempDao moviesPlayTempDao = (MoviesPlayTempDao) obj;
                if (Intrinsics.areEqual(this.type, moviesPlayTempDao.type) && Intrinsics.areEqual(this.movieId, moviesPlayTempDao.movieId) && Intrinsics.areEqual(this.epId, moviesPlayTempDao.epId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The check messages name "movieID" and "epID", not the parameter names. A null in any
     * position throws before a field is assigned.
     */
    public MoviesPlayTempDao(String type, String movieId, String epId) {
        if (type == null) {
            Intrinsics.checkNotNullParameter(type, "type");
            throw null;
        } else if (movieId == null) {
            Intrinsics.checkNotNullParameter(movieId, "movieID");
            throw null;
        } else if (epId != null) {
            this.type = type;
            this.movieId = movieId;
            this.epId = epId;
        } else {
            Intrinsics.checkNotNullParameter(epId, "epID");
            throw null;
        }
    }
}
