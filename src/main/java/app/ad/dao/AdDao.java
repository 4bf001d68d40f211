/*
 * Holds one ad entry filled by Gson from the JSON keys named in the @SerializedName annotations,
 * with an empty-string, zero or false default for every field. The no-argument constructor sets
 * those defaults, and Gson then overwrites only the fields whose keys appear in the input.
 * Equality, hashing and the text form each cover all eleven fields. Two instances loaded from
 * identical JSON therefore compare equal and hash the same.
 */
package app.ad.dao;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AdDao {
    @SerializedName("page")
    public String page;
    @SerializedName("id")
    public long id;
    @SerializedName("typeAds")
    public String typeAds;
    @SerializedName("image")
    public String image;
    @SerializedName("description")
    public String description;
    @SerializedName("linkUrl")
    public String linkUrl;
    @SerializedName("skipAds")
    public long skipAds;
    @SerializedName("status")
    public boolean status;
    @SerializedName("textButton")
    public String textButton;
    @SerializedName("nextAds")
    public boolean nextAds;
    @SerializedName("nextAdsDuration")
    public long nextAdsDuration;

    /**
     * Gives every field a non-null starting value, so a key absent from the JSON reads back as ""
     * rather than null. All numbers start at 0 and both flags at false.
     */
    public AdDao() {
        if ("" == null) {
            Intrinsics.checkNotNullParameter(null, "page");
            throw null;
        }
        if ("" == null) {
            Intrinsics.checkNotNullParameter(null, "typeAds");
            throw null;
        }
        if ("" == null) {
            Intrinsics.checkNotNullParameter(null, "image");
            throw null;
        }
        if ("" == null) {
            Intrinsics.checkNotNullParameter(null, "description");
            throw null;
        }
        if ("" == null) {
            Intrinsics.checkNotNullParameter(null, "textButton");
            throw null;
        }
        if ("" == null) {
            Intrinsics.checkNotNullParameter(null, "linkUrl");
            throw null;
        }
        this.page = "";
        this.id = 0;
        this.typeAds = "";
        this.image = "";
        this.description = "";
        this.textButton = "";
        this.linkUrl = "";
        this.skipAds = 0;
        this.status = false;
        this.nextAds = false;
        this.nextAdsDuration = 0;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTextButton() {
        return this.textButton;
    }

    public final String getTypeAds() {
        return this.typeAds;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true, and any non-AdDao argument, including null,
        // gives false. Otherwise every field must match, with the strings going through a
        // null-safe comparison so two null fields count as equal.
        if (this != o) {
            if (o instanceof AdDao) {
                AdDao adDao = (AdDao)o;
                if (status == adDao.status && Intrinsics.areEqual(page, adDao.page) && id == adDao.id && Intrinsics.areEqual(typeAds, adDao.typeAds) && Intrinsics.areEqual(image, adDao.image) && Intrinsics.areEqual(description, adDao.description) && Intrinsics.areEqual(textButton, adDao.textButton) && Intrinsics.areEqual(linkUrl, adDao.linkUrl)) {
                    if (skipAds == adDao.skipAds) {
                        if (nextAds == adDao.nextAds) {
                            if (nextAdsDuration == adDao.nextAdsDuration) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the same eleven fields that equals compares, starting from status as 1 or 0 and
        // multiplying by 31 before each next term, so equal objects hash equal. A null string adds
        // 0, as does "". For example, status true and page "" give 1*31 + 0 = 31 before id is
        // folded in.
        int result = this.status ? 1 : 0;
        result = result * 31 + (page != null ? page.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.id);
        result = result * 31 + (typeAds != null ? typeAds.hashCode() : 0);
        result = result * 31 + (image != null ? image.hashCode() : 0);
        result = result * 31 + (description != null ? description.hashCode() : 0);
        result = result * 31 + (textButton != null ? textButton.hashCode() : 0);
        result = result * 31 + (linkUrl != null ? linkUrl.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.skipAds);
        result = result * 31 + (this.nextAds ? 1 : 0);
        return result * 31 + Long.hashCode(this.nextAdsDuration);
    }

    @Override
    public String toString() {
        // Prints status first rather than page, the first declared field, and a null string
        // appears as the text "null".
        return "AdDao(status=" + this.status + ", page=" + this.page + ", id=" + this.id + ", typeAds=" + this.typeAds + ", image=" + this.image + ", description=" + this.description + ", textButton=" + this.textButton + ", linkUrl=" + this.linkUrl + ", skipAds=" + this.skipAds + ", nextAds=" + this.nextAds + ", nextAdsDuration=" + this.nextAdsDuration + ")";
    }
}
