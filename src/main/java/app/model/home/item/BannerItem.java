/*
 * Carries the nine banner fields as a BaseItem for the UI layer, mirroring BannerDao field for
 * field but with checked construction instead of Gson defaults. The full constructor refuses a
 * null for any of its eight String parameters before it assigns anything. The no-argument
 * constructor passes empty strings and false through that full constructor. equals, hashCode and
 * toString depend only on the nine fields declared here, so two items with the same values are
 * equal whatever their BaseItem state.
 */
package app.model.home.item;

import app.ui.base.item.BaseItem;
import kotlin.jvm.internal.Intrinsics;

public final class BannerItem extends BaseItem {
    /**
     * These fields are public and mutable, and the constructor checks only its arguments, so later
     * code can still store null here; equals and hashCode cope with that.
     */
    public String bannerId;
    public String type;
    public String title;
    public String detail;
    public String movieId;
    public String thumbnail;
    public String maturityRating;
    public boolean myList;
    public String linkUrl;

    /**
     * Delegating keeps the null checks in one place; the defaults are empty strings and myList
     * false.
     */
    public BannerItem() {
        this("", "", "", "", "", "", "", false, "");
    }

    /**
     * Checks run from bannerId to linkUrl, and the first null stops construction, so no field is
     * assigned unless all eight Strings are present. myList is a primitive and needs no check.
     */
    public BannerItem(String bannerId, String type, String title, String detail, String movieId, String thumbnail, String maturityRating, boolean myList, String linkUrl) {
        super();
        if (bannerId != null) {
            if (type != null) {
                if (title != null) {
                    if (detail != null) {
                        if (movieId != null) {
                            if (thumbnail != null) {
                                if (maturityRating != null) {
                                    if (linkUrl != null) {
                                        this.bannerId = bannerId;
                                        this.type = type;
                                        this.title = title;
                                        this.detail = detail;
                                        this.movieId = movieId;
                                        this.thumbnail = thumbnail;
                                        this.maturityRating = maturityRating;
                                        this.myList = myList;
                                        this.linkUrl = linkUrl;
                                    } else {
                                        // checkNotNullParameter throws for the null argument and
                                        // names it; the throw null after it ends the branch in any
                                        // case.
                                        Intrinsics.checkNotNullParameter(linkUrl, "linkUrl");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.checkNotNullParameter(maturityRating, "maturityRating");
                                    throw null;
                                }
                            } else {
                                Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
                                throw null;
                            }
                        } else {
                            // The name reported is movieID, matching the JSON key rather than this
                            // parameter's spelling.
                            Intrinsics.checkNotNullParameter(movieId, "movieID");
                            throw null;
                        }
                    } else {
                        Intrinsics.checkNotNullParameter(detail, "detail");
                        throw null;
                    }
                } else {
                    Intrinsics.checkNotNullParameter(title, "title");
                    throw null;
                }
            } else {
                Intrinsics.checkNotNullParameter(type, "type");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(bannerId, "bannerID");
            throw null;
        }
    }

    /** The picture of the banner. */
    public final String getImageUrl() {
        // Returns thumbnail itself; there is no separate image field.
        return this.thumbnail;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BannerItem) {
                BannerItem bannerItem = (BannerItem)obj;
                // Equal only when all nine fields match; Strings use null-safe Intrinsics.areEqual
                // and myList uses ==.
                if (Intrinsics.areEqual((Object) this.bannerId, (Object) bannerItem.bannerId) && Intrinsics.areEqual((Object) this.type, (Object) bannerItem.type) && Intrinsics.areEqual((Object) this.title, (Object) bannerItem.title) && Intrinsics.areEqual((Object) this.detail, (Object) bannerItem.detail) && Intrinsics.areEqual((Object) this.movieId, (Object) bannerItem.movieId) && Intrinsics.areEqual((Object) this.thumbnail, (Object) bannerItem.thumbnail) && Intrinsics.areEqual((Object) this.maturityRating, (Object) bannerItem.maturityRating) && this.myList == bannerItem.myList && Intrinsics.areEqual((Object) this.linkUrl, (Object) bannerItem.linkUrl)) {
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
        String s = this.bannerId;
        int i = 0;
        int j;
        if (s != null) {
            j = s.hashCode();
        } else {
            j = 0;
        }

        s = this.type;
        int k;
        if (s != null) {
            k = s.hashCode();
        } else {
            k = 0;
        }

        s = this.title;
        int l;
        if (s != null) {
            l = s.hashCode();
        } else {
            l = 0;
        }

        s = this.detail;
        int i1;
        if (s != null) {
            i1 = s.hashCode();
        } else {
            i1 = 0;
        }

        s = this.movieId;
        int j1;
        if (s != null) {
            j1 = s.hashCode();
        } else {
            j1 = 0;
        }

        s = this.thumbnail;
        int k1;
        if (s != null) {
            k1 = s.hashCode();
        } else {
            k1 = 0;
        }

        s = this.maturityRating;
        int l1;
        if (s != null) {
            l1 = s.hashCode();
        } else {
            l1 = 0;
        }

        boolean myList = this.myList;
        // true counts as 1 and false as 0.
        int i2 = myList ? 1 : myList ? 1 : 0;
        s = this.linkUrl;
        if (s != null) {
            i = s.hashCode();
        }

        // A base-31 fold in the same order as equals, with null Strings as 0 and int overflow
        // wrapping. Example: new BannerItem() has empty strings hashing to 0 and myList false, so
        // it hashes to 0. With only myList true, the result is 1 * 31 + 0 = 31.
        return (((((((j * 31 + k) * 31 + l) * 31 + i1) * 31 + j1) * 31 + k1) * 31 + l1) * 31 + i2) * 31 + i;
    }

    @Override
    public String toString() {
        // Labels print bannerID and movieID in their JSON spelling.
        StringBuilder sb = new StringBuilder("BannerItem(bannerID=");
        sb.append(this.bannerId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", movieID=");
        sb.append(this.movieId);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", maturityRating=");
        sb.append(this.maturityRating);
        sb.append(", myList=");
        sb.append(this.myList);
        sb.append(", linkUrl=");
        sb.append(this.linkUrl);
        sb.append(")");
        return sb.toString();
    }
}
