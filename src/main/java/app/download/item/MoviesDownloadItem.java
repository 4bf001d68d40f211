/*
 * Wraps a single DownloadPreviewItem and parcels it by delegation, so the parcel holds exactly the
 * layout of a DownloadPreviewItem with no extra header. equals, hashCode and toString all defer to
 * the wrapped item.
 */
package app.download.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.ui.base.item.BaseItem;

public final class MoviesDownloadItem extends BaseItem implements Parcelable {

    public static final Creator<MoviesDownloadItem> CREATOR = new MoviesDownloadItemCreator();
    public DownloadPreviewItem data;

    public MoviesDownloadItem(DownloadPreviewItem data) {
        super();
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the wrapped item's twelve fields directly, and always passes 0 as its flags.
        data.writeToParcel(parcel, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MoviesDownloadItem)) return false;

        MoviesDownloadItem another = (MoviesDownloadItem) other;
        return Objects.equals(data, another.data);
    }

    @Override
    public int hashCode() {
        return data != null ? data.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MoviesDownloadItem(data=" + data + ")";
    }

    public static final class MoviesDownloadItemCreator implements Creator<MoviesDownloadItem> {
        @Override
        public MoviesDownloadItem createFromParcel(Parcel in) {
            // Rebuilds the wrapped item by reading the same layout that writeToParcel produced.
            return new MoviesDownloadItem(DownloadPreviewItem.CREATOR.createFromParcel(in));
        }

        @Override
        public MoviesDownloadItem[] newArray(int size) {
            return new MoviesDownloadItem[size];
        }
    }
}
