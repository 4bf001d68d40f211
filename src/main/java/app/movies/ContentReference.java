/*
 * Carries a movie id and an episode id between screens as a Parcelable. writeToParcel writes the
 * two strings, and CREATOR reads them back in the same order into a new instance. Both fields are
 * final, so a reference never changes after it is built.
 */
package app.movies;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Points at one title to open: the movie id and, for an episode, its id (empty when none).
 */
public final class ContentReference implements Parcelable {

    public final String movieID;
    public final String epID;

    public ContentReference(String movieID, String epID) {
        this.movieID = movieID;
        this.epID = epID;
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(movieID);
        parcel.writeString(epID);
    }

    public static final Creator<ContentReference> CREATOR = new Creator<ContentReference>() {
        @Override
        public ContentReference createFromParcel(Parcel in) {
            return new ContentReference(in.readString(), in.readString());
        }

        @Override
        public ContentReference[] newArray(int size) {
            return new ContentReference[size];
        }
    };

    public String toString() {
        return "ContentReference(movieID=" + movieID + ", epID=" + epID + ")";
    }
}
