/*
 * Wraps one MoviesPreviewItem as a list item whose equality and hash come only from that item, so
 * two wrappers holding equal previews are equal.
 */
package app.movies.item;

import app.ui.base.item.BaseItem;
import kotlin.jvm.internal.Intrinsics;

public final class MoviesHorizontalItem extends BaseItem {

	public final MoviesPreviewItem data;

	public MoviesHorizontalItem(MoviesPreviewItem data) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		this.data = data;
	}

	public boolean equals(Object o) {
		if (this != o) {
			if (!(o instanceof MoviesHorizontalItem) || !Intrinsics.areEqual(this.data, ((MoviesHorizontalItem) o).data)) {
				return false;
			}
		}
		return true;
	}

	public int hashCode() {
		MoviesPreviewItem moviesPreviewItem = this.data;
		// The field is final and the constructor rejects null, so the zero branch is not reached
		// once the object is built.
		if (moviesPreviewItem != null) {
			return moviesPreviewItem.hashCode();
		}
		return 0;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder("MoviesHorizontalItem(data=");
		sb.append(this.data);
		sb.append(")");
		return sb.toString();
	}
}
