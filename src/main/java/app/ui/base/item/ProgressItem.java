/*
 * The row a paged list shows while more entries load; the no-argument constructor starts it
 * hidden.
 */
package app.ui.base.item;

import android.view.View;

/**
 * The loading row at the end of a paged list; visibility is a View visibility constant.
 */
public final class ProgressItem extends BaseItem {

    public final int visibility;

    public ProgressItem(int visibility) {
        this.visibility = visibility;
    }

    public ProgressItem() {
        // View.GONE both hides the row and takes no space until a visible instance replaces it.
        this(View.GONE);
    }
}
