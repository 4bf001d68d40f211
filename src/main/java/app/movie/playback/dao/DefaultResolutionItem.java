/*
 * Holds a single checked flag for a list entry, and makes it part of the object's value. Two
 * instances with the same flag compare equal and hash alike, so collections treat them as
 * interchangeable.
 */
package app.movie.playback.dao;

import app.ui.base.item.BaseItem;
import support.text.ToStringHelper;

public final class DefaultResolutionItem extends BaseItem {
    public boolean checked;

    public DefaultResolutionItem() {
        this(false);
    }

    public final boolean getChecked() {
        return this.checked;
    }

    public DefaultResolutionItem(boolean isCheck) {
        this.checked = isCheck;
    }

    @Override
    public String toString() {
        return ToStringHelper.create("DefaultResolutionItem(isCheck=").append(this.checked).append(")").toString();
    }

    @Override
    public int hashCode() {
        boolean checkedValue = this.checked;

        if (checkedValue) {
            checkedValue = true;
        }
        // Yields 1 when checked and 0 otherwise, so only two hash values ever occur. This matches
        // equals, which compares nothing but the flag.
        return checkedValue ? 1 : 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits to true. Otherwise the result is true only for another
        // DefaultResolutionItem with the same flag; null or any other type gives false.
        if (this != obj) {
            if (obj instanceof DefaultResolutionItem) {
                DefaultResolutionItem defaultResolutionItem = (DefaultResolutionItem) obj;
                if (this.checked == defaultResolutionItem.checked) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
