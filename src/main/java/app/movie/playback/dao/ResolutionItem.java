/*
 * Holds one selectable resolution entry for a list. It has the same width, height, size, URL and
 * format as VideoInfoDao, plus a checked flag for the current selection. The constructor rejects
 * null strings. equals and hashCode cover every field, including the checked flag, so the same
 * resolution in two selection states compares unequal.
 */
package app.movie.playback.dao;

import app.ui.base.item.BaseItem;
import kotlin.jvm.internal.Intrinsics;
import support.text.ToStringHelper;

public final class ResolutionItem extends BaseItem {

    public long width;
    public long height;
    public long size;

    /**
     * Part of equals and hashCode, so toggling it on an item stored in a hash-based collection
     * changes its bucket.
     */
    public boolean checked;

    public String playUrl;
    public String format;

    public ResolutionItem() {
        // Gives zero dimensions, empty strings and an unchecked state.
        this(0, 0, 0, "", "", false);
    }

    public final long getHeight() {
        return this.height;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public String toString() {
        return ToStringHelper.create("ResolutionItem(width=").append(this.width).append(", height=").append(this.height).append(", size=").append(this.size).append(", playURL=").append(this.playUrl).append(", format=").append(this.format).append(", isCheck=").append(this.checked).append(")").toString();
    }

    @Override
    public int hashCode() {
        long widthValue = this.width;
        // Folds each long as high bits XOR low bits, the same folding that Long.hashCode uses. For
        // example, width 1920 has no high bits and contributes 1920.
        int widthHash = ((int) (widthValue ^ (widthValue >>> 32))) * 31;
        long heightValue = this.height;
        int sizeHash = (((widthHash + ((int) (heightValue ^ (heightValue >>> 32)))) * 31) + ((int) (this.size ^ (this.size >>> 32)))) * 31;
        String playUrlValue = this.playUrl;

        int hashCode = (sizeHash  + (playUrlValue != null ? playUrlValue.hashCode() : 0)) * 31;
        String formatValue = this.format;
        hashCode = (hashCode + (formatValue != null ? formatValue.hashCode() : 0)) * 31;
        boolean checkedValue = this.checked;
        if (checkedValue) {
            checkedValue = true;
        }

        // The checked flag adds 1 or 0 as the final term.
        return hashCode + (checkedValue ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ResolutionItem) {
                ResolutionItem resolutionItem = (ResolutionItem) obj;
                // Compares all six fields. Numbers and the flag use ==, and the strings use
                // null-tolerant equality.
                if (this.width == resolutionItem.width && this.height == resolutionItem.height && this.size == resolutionItem.size && Intrinsics.areEqual(this.playUrl, resolutionItem.playUrl) && Intrinsics.areEqual(this.format, resolutionItem.format) && this.checked == resolutionItem.checked) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * playURL and format must be non-null, and a null throws from the check before anything is
     * assigned. The numbers are stored without range checks.
     */
    public ResolutionItem(long width, long height, long size, String playURL, String format, boolean isCheck) {
        if (playURL == null) {
            Intrinsics.checkNotNullParameter(playURL, "playURL");
            throw null;
        } else if (format != null) {
            this.width = width;
            this.height = height;
            this.size = size;
            this.playUrl = playURL;
            this.format = format;
            this.checked = isCheck;
        } else {
            Intrinsics.checkNotNullParameter(format, "format");
            throw null;
        }
    }
}
