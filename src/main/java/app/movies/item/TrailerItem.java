/*
 * Wraps one MoviesPreviewItem as a list item whose equality and hash are taken only from that
 * item.
 */
package app.movies.item;

import app.ui.base.item.BaseItem;
import kotlin.jvm.internal.Intrinsics;

public final class TrailerItem extends BaseItem {

	/**
	 * Public and reassignable; hashCode falls back to 0 when it is null, and equality uses
	 * Intrinsics.areEqual, which treats two nulls as equal.
	 */
	public MoviesPreviewItem data;

	public TrailerItem(MoviesPreviewItem data) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		this.data = data;
	}

	public boolean equals(Object o) {
		if (this != o) {
			if (!(o instanceof TrailerItem) || !Intrinsics.areEqual(this.data, ((TrailerItem) o).data)) {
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
		StringBuilder sb = new StringBuilder("TrailerItem(data=");
		sb.append(this.data);
		sb.append(")");
		return sb.toString();
	}
}
