/*
 * Holds four nullable Integer values set together by the constructor, with equality, hashing and
 * toString all covering every field in the same order, so equal instances always hash alike.
 */
package app.dao.welcome;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeDao {
    /**
     * Fields stay public and mutable; changing one after the object is placed in a hash-based set
     * or map changes its hash code.
     */
    public Integer background;
    public Integer cover;
    public Integer title;
    public Integer description;

    public WelcomeDao(Integer background, Integer cover, Integer title, Integer description) {
        this.background = background;
        this.cover = cover;
        this.title = title;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WelcomeDao) {
                WelcomeDao other = (WelcomeDao) o;
                // Each field is compared null-safely, and all four must match for equality.
                if (Intrinsics.areEqual(background, other.background) && Intrinsics.areEqual(cover, other.cover)
                        && Intrinsics.areEqual(title, other.title) && Intrinsics.areEqual(description, other.description)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer background = this.background;
        // Each step multiplies the running total by 31 before adding the next field, with null
        // adding 0; all four set to 1 gives ((1*31+1)*31+1)*31+1 = 30784.
        int result = (background != null ? background.hashCode() : 0) * 31;
        Integer cover = this.cover;
        int result1 = (result + (cover != null ? cover.hashCode() : 0)) * 31;
        Integer title = this.title;
        int result2 = (result1 + (title != null ? title.hashCode() : 0)) * 31;
        Integer description = this.description;
        return result2 + (description != null ? description.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("WelcomeDao(background=").append(background).append(", cover=").append(cover)
                .append(", title=").append(title).append(", description=").append(description).append(")").toString();
    }
}
