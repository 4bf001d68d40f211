/*
 * Wraps one MoviesPreviewItem as a list item whose equality and hash come only from that item.
 */
package app.movies.item;

import app.ui.base.item.BaseItem;
import kotlin.jvm.internal.Intrinsics;

public final class MoviesVerticalItem extends BaseItem {

	/**
	 * The field is not final, so it can be replaced after construction; if it is set to null,
	 * hashCode returns 0, and equals still works because Intrinsics.areEqual accepts nulls.
	 */
	public MoviesPreviewItem data;

	public MoviesVerticalItem(MoviesPreviewItem data) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		this.data = data;
	}

	public boolean equals(Object o) {
		if (this != o) {
			if (!(o instanceof MoviesVerticalItem) || !Intrinsics.areEqual(this.data, ((MoviesVerticalItem) o).data)) {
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
		StringBuilder sb = new StringBuilder("MoviesVerticalItem(data=");
		sb.append(this.data);
		sb.append(")");
		return sb.toString();
	}
}
