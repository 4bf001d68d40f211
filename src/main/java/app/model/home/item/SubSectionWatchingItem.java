/*
 * Wraps one MoviesPreviewItem as a BaseItem and, unlike the other sub-section wrappers, exposes it
 * through getData. equals, hashCode and toString defer to the wrapped item.
 */
package app.model.home.item;

import app.movies.item.MoviesPreviewItem;
import app.ui.base.item.BaseItem;
import kotlin.jvm.internal.Intrinsics;

public final class SubSectionWatchingItem extends BaseItem {
    public MoviesPreviewItem data;

    /**
     * Null is rejected by checkNotNullParameter before assignment, so a successfully built item
     * always holds data.
     */
    public SubSectionWatchingItem(MoviesPreviewItem data) {
        super();
        if (data != null) {
            this.data = data;
        } else {
            Intrinsics.checkNotNullParameter(data, "data");
            throw null;
        }
    }

    public final MoviesPreviewItem getData() {
        // Returns the stored reference itself, so changes to the returned item are seen by this
        // wrapper.
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Only another SubSectionWatchingItem can be equal.
            if (obj instanceof SubSectionWatchingItem) {
                SubSectionWatchingItem subsectionwatchingitem = (SubSectionWatchingItem)obj;
                if (Intrinsics.areEqual(this.data, subsectionwatchingitem.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        MoviesPreviewItem data = this.data;
        return data != null ? data.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("SubSectionWatchingItem(data=").append(this.data).append(")").toString();
    }
}
