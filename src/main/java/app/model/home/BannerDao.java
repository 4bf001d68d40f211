/*
 * Models one banner entry read by Gson from JSON: nine public fields, each tied to a JSON key by
 * @SerializedName, with value-based equals, hashCode and toString over all of them. The
 * no-argument constructor gives every String an empty string and myList the value false. When Gson
 * builds the object through that constructor, keys absent from the JSON keep those defaults.
 * MoviesHomeDao keeps a list of these, so comparing two MoviesHomeDao values compares these
 * entries one by one through the equals below.
 */
package app.model.home;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BannerDao {
    /**
     * Fields are public and not final, so anything, Gson included, may set them to null; equals,
     * hashCode and toString all accept null fields.
     */
    @SerializedName("bannerID") public String bannerId;
    @SerializedName("type") public String type;
    @SerializedName("title") public String title;
    @SerializedName("detail") public String detail;
    /**
     * The JSON key is movieID with a capital D, and Gson matches key names exactly.
     */
    @SerializedName("movieID") public String movieId;
    @SerializedName("thumbnail") public String thumbnail;
    @SerializedName("maturityRating") public String maturityRating;
    @SerializedName("myList") public boolean myList;
    @SerializedName("linkUrl") public String linkUrl;

    /**
     * Each guard tests a string literal, which is never null, so every branch falls through to its
     * assignment and the constructor always finishes with eight empty strings and myList false.
     */
    public BannerDao() {
        if ("" == null) {
            Intrinsics.checkNotNullParameter(null, "bannerID");
            throw null;
        } else {
            this.bannerId = "";
            if ("" == null) {
                Intrinsics.checkNotNullParameter(null, "type");
                throw null;
            } else {
                this.type = "";
                if ("" == null) {
                    Intrinsics.checkNotNullParameter(null, "title");
                    throw null;
                } else {
                    this.title = "";
                    if ("" == null) {
                        Intrinsics.checkNotNullParameter(null, "detail");
                        throw null;
                    } else {
                        this.detail = "";
                        if ("" == null) {
                            Intrinsics.checkNotNullParameter(null, "movieID");
                            throw null;
                        } else {
                            this.movieId = "";
                            if ("" == null) {
                                Intrinsics.checkNotNullParameter(null, "thumbnail");
                                throw null;
                            } else {
                                this.thumbnail = "";
                                if ("" == null) {
                                    Intrinsics.checkNotNullParameter(null, "maturityRating");
                                    throw null;
                                } else {
                                    this.maturityRating = "";
                                    this.myList = false;
                                    if ("" == null) {
                                        Intrinsics.checkNotNullParameter(null, "linkUrl");
                                        throw null;
                                    } else {
                                        this.linkUrl = "";
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final String getBannerId() {
        return this.bannerId;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final String getMaturityRating() {
        return this.maturityRating;
    }

    public final String getMovieId() {
        return this.movieId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BannerDao) {
                BannerDao bannerDao = (BannerDao)obj;
                // Two banners are equal only when all nine fields match; Strings go through
                // Intrinsics.areEqual, which treats two nulls as equal, and myList is compared
                // with ==.
                if (Intrinsics.areEqual((Object) this.bannerId, (Object) bannerDao.bannerId) && Intrinsics.areEqual((Object) this.type, (Object) bannerDao.type) && Intrinsics.areEqual((Object) this.title, (Object) bannerDao.title) && Intrinsics.areEqual((Object) this.detail, (Object) bannerDao.detail) && Intrinsics.areEqual((Object) this.movieId, (Object) bannerDao.movieId) && Intrinsics.areEqual((Object) this.thumbnail, (Object) bannerDao.thumbnail) && Intrinsics.areEqual((Object) this.maturityRating, (Object) bannerDao.maturityRating) && this.myList == bannerDao.myList && Intrinsics.areEqual((Object) this.linkUrl, (Object) bannerDao.linkUrl)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final boolean getMyList() {
        return this.myList;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order that equals compares them, with a null String
        // counting as 0, so equal banners always hash alike.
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
        // The boolean counts as 1 when true and 0 when false.
        int i2 = myList ? 1 : myList ? 1 : 0;
        s = this.linkUrl;
        if (s != null) {
            i = s.hashCode();
        }

        // A base-31 fold in which int overflow wraps silently. Example: a fresh instance has empty
        // strings, each hashing to 0, and myList false, so the result is 0. Setting only myList to
        // true makes i2 = 1, so the fold yields 1 * 31 + 0 = 31.
        return (((((((j * 31 + k) * 31 + l) * 31 + i1) * 31 + j1) * 31 + k1) * 31 + l1) * 31 + i2) * 31 + i;
    }

    @Override
    public String toString() {
        // Labels use the JSON key spellings (bannerID, movieID) rather than the field names, and
        // null fields print as null.
        StringBuilder sb = new StringBuilder("BannerDao(bannerID=");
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
