/*
 * Holds one home section as a BaseItem whose genresData holds ListItem entries rather than Movie
 * objects. The full constructor checks its five reference arguments for null in order and stores
 * them, the list included, as given. The no-argument form passes 0, empty strings, false and a new
 * empty ArrayList. equals, hashCode and toString cover all seven fields.
 */
package app.model.home.item;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.item.BaseItem;
import app.ui.base.item.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class MoviesSectionItem extends BaseItem {
    public long genresId;
    public String genresImageType;
    public String genresTitle;
    public boolean nextPage;
    public String page;
    public String imageSize;
    /**
     * Holds the list reference passed in, not a copy, so changes made through the caller's list
     * show up here and alter equals and hashCode.
     */
    public List<ListItem> genresData;

    /**
     * A fresh ArrayList on each call keeps default instances from sharing one list.
     */
    public MoviesSectionItem() {
        this(0L, "", "", false, "", "", new ArrayList<>());
    }

    /**
     * Checks run genresImageType, genresTitle, page, imageSize, then genresData, and the first
     * null throws before any field is assigned. genresId and nextPage are primitives and are
     * always accepted.
     */
    public MoviesSectionItem(long genresId, String genresImageType, String genresTitle, boolean nextPage, String page, String imageSize, List<ListItem> genresData) {
        super();
        if (genresImageType == null) {
            // checkNotNullParameter throws with the parameter's name; the throw null after it ends
            // the branch either way.
            Intrinsics.checkNotNullParameter(genresImageType, "genresImageType");
            throw null;
        } else if (genresTitle == null) {
            Intrinsics.checkNotNullParameter(genresTitle, "genresTitle");
            throw null;
        } else if (page == null) {
            Intrinsics.checkNotNullParameter(page, "page");
            throw null;
        } else if (imageSize == null) {
            Intrinsics.checkNotNullParameter(imageSize, "imageSize");
            throw null;
        } else if (genresData == null) {
            Intrinsics.checkNotNullParameter(genresData, "genresData");
            throw null;
        } else {
            this.genresId = genresId;
            this.genresImageType = genresImageType;
            this.genresTitle = genresTitle;
            this.nextPage = nextPage;
            this.page = page;
            this.imageSize = imageSize;
            this.genresData = genresData;
        }
    }

    public final String getGenresImageType() {
        return this.genresImageType;
    }

    public final String getImageSize() {
        return this.imageSize;
    }

    public final String getPage() {
        return this.page;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MoviesSectionItem) {
                MoviesSectionItem moviesSectionItem = (MoviesSectionItem)obj;
                // genresData is compared element by element in order, through each ListItem's
                // equals.
                if (this.genresId == moviesSectionItem.genresId && Intrinsics.areEqual((Object) this.genresImageType, (Object) moviesSectionItem.genresImageType) && Intrinsics.areEqual((Object) this.genresTitle, (Object) moviesSectionItem.genresTitle) && this.nextPage == moviesSectionItem.nextPage && Intrinsics.areEqual((Object) this.page, (Object) moviesSectionItem.page) && Intrinsics.areEqual((Object) this.imageSize, (Object) moviesSectionItem.imageSize) && Intrinsics.areEqual(this.genresData, moviesSectionItem.genresData)) {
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
        // Long.hashCode XORs the id's high and low 32 bits.
        int i = Long.hashCode(this.genresId);
        String s = this.genresImageType;
        int j = 0;
        int k;
        if (s != null) {
            k = s.hashCode();
        } else {
            k = 0;
        }

        s = this.genresTitle;
        int l;
        if (s != null) {
            l = s.hashCode();
        } else {
            l = 0;
        }

        boolean nextPage = this.nextPage;
        int i1 = nextPage ? 1 : nextPage ? 1 : 0;
        s = this.page;
        int j1;
        if (s != null) {
            j1 = s.hashCode();
        } else {
            j1 = 0;
        }

        s = this.imageSize;
        int k1;
        if (s != null) {
            k1 = s.hashCode();
        } else {
            k1 = 0;
        }

        List list = this.genresData;
        if (list != null) {
            j = list.hashCode();
        }

        // Example for new MoviesSectionItem(): the 0 id, empty strings and false give 0 each, and
        // an empty ArrayList hashes to 1, so the fold finishes as 0 * 31 + 1 = 1. Adding one item
        // to the list changes the result.
        return ((((((i * 31 + k) * 31 + l) * 31 + i1) * 31 + j1) * 31 + k1) * 31) + j;
    }

    @Override
    public String toString() {
        // Labels follow the JSON names, such as genresID, and genresData prints through the list's
        // own toString.
        StringBuilder sb = new StringBuilder("MoviesSectionItem(genresID=");
        sb.append(this.genresId);
        sb.append(", genresImageType=");
        sb.append(this.genresImageType);
        sb.append(", genresTitle=");
        sb.append(this.genresTitle);
        sb.append(", nextPage=");
        sb.append(this.nextPage);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", imageSize=");
        sb.append(this.imageSize);
        sb.append(", genresData=");
        sb.append(this.genresData);
        sb.append(")");
        return sb.toString();
    }
}
