/*
 * Wraps one MoviesPreviewItem as a list item that can also be parceled. Parceling is handed
 * entirely to the wrapped item, so the parcel holds exactly MoviesPreviewItem's layout, and
 * EpisodeItemCreator reads it back with MoviesPreviewItem.CREATOR. Equality and hash come from the
 * wrapped item alone.
 */
package app.movies.item;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.base.item.BaseItem;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeItem extends BaseItem implements Parcelable {

	public static final Parcelable.Creator CREATOR = new EpisodeItemCreator();

	public final MoviesPreviewItem data;

	public EpisodeItem(MoviesPreviewItem data) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		this.data = data;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		// Writes no fields of its own and passes flags 0, so createFromParcel must read nothing
		// before or after the preview's fields.
		this.data.writeToParcel(parcel, 0);
	}

	public boolean equals(Object o) {
		if (this != o) {
			if (!(o instanceof EpisodeItem) || !Intrinsics.areEqual(this.data, ((EpisodeItem) o).data)) {
				return false;
			}
		}
		return true;
	}

	public int hashCode() {
		MoviesPreviewItem moviesPreviewItem = this.data;
		if (moviesPreviewItem != null) {
			return moviesPreviewItem.hashCode();
		}
		return 0;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder("EpisodeItem(data=");
		sb.append(this.data);
		sb.append(")");
		return sb.toString();
	}

	public static final class EpisodeItemCreator implements Creator {
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkParameterIsNotNull(in, "in");
			return new EpisodeItem((MoviesPreviewItem) MoviesPreviewItem.CREATOR.createFromParcel(in));
		}

		public final Object[] newArray(int size) {
			return new EpisodeItem[size];
		}
	}
}
