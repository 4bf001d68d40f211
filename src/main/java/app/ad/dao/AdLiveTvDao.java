/*
 * Holds a live-TV ad record filled by Gson from the JSON keys in its annotations: an int id, a
 * show flag, two date-time values kept as plain strings, an image and a link. The no-argument
 * constructor leaves the strings empty and the id and flag at 0 and false, so absent keys read
 * back as "" rather than null. Getters expose every field except id, while equals, hashCode and
 * toString all cover the same six fields.
 */
package app.ad.dao;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AdLiveTvDao {
    @SerializedName("id")
    public int id;
    @SerializedName("showAdsStatus")
    public boolean showAdsStatus;
    @SerializedName("showAdsDateTime")
    public String showAdsDateTime;
    @SerializedName("clickAdsDateTime")
    public String clickAdsDateTime;
    @SerializedName("image")
    public String image;
    @SerializedName("linkUrl")
    public String linkUrl;

    public AdLiveTvDao() {
        if ("" == null) {
            Intrinsics.checkNotNullParameter(null, "showAdsDateTime");
            throw null;
        }
        if ("" == null) {
            Intrinsics.checkNotNullParameter(null, "clickAdsDateTime");
            throw null;
        }
        if ("" == null) {
            Intrinsics.checkNotNullParameter(null, "image");
            throw null;
        }
        if ("" == null) {
            Intrinsics.checkNotNullParameter(null, "linkUrl");
            throw null;
        }
        this.id = 0;
        this.showAdsStatus = false;
        this.showAdsDateTime = "";
        this.clickAdsDateTime = "";
        this.image = "";
        this.linkUrl = "";
    }

    public final boolean getShowAdsStatus() {
        return this.showAdsStatus;
    }

    public final String getShowAdsDateTime() {
        return this.showAdsDateTime;
    }

    public final String getClickAdsDateTime() {
        return this.clickAdsDateTime;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AdLiveTvDao) {
                AdLiveTvDao adLiveTvDao = (AdLiveTvDao)o;
                // Compares id and the flag directly and the four strings null-safely. A null
                // argument or one that is not an AdLiveTvDao falls through to false.
                if (id == adLiveTvDao.id && showAdsStatus == adLiveTvDao.showAdsStatus && Intrinsics.areEqual(showAdsDateTime, adLiveTvDao.showAdsDateTime) && Intrinsics.areEqual(clickAdsDateTime, adLiveTvDao.clickAdsDateTime) && Intrinsics.areEqual(image, adLiveTvDao.image) && Intrinsics.areEqual(linkUrl, adLiveTvDao.linkUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns id itself, so id 7 with showAdsStatus true starts as 7*31 + 1 =
        // 218. Each later string is added after another multiply by 31, contributing its hash, or
        // 0 when null.
        int result = Integer.hashCode(this.id);
        result = result * 31 + (this.showAdsStatus ? 1 : 0);
        result = result * 31 + (showAdsDateTime != null ? showAdsDateTime.hashCode() : 0);
        result = result * 31 + (clickAdsDateTime != null ? clickAdsDateTime.hashCode() : 0);
        result = result * 31 + (image != null ? image.hashCode() : 0);
        return result * 31 + (linkUrl != null ? linkUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AdLiveTvDao(id=" + this.id + ", showAdsStatus=" + this.showAdsStatus + ", showAdsDateTime=" + this.showAdsDateTime + ", clickAdsDateTime=" + this.clickAdsDateTime + ", image=" + this.image + ", linkUrl=" + this.linkUrl + ")";
    }
}
