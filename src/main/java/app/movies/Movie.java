/*
 * A plain holder of one listed title. It has public mutable fields, all strings except the three
 * flags, and no logic or checks of its own.
 */
package app.movies;

/**
 * A title as the API lists it: in home sections, genre pages, search results, my list and as an
 * episode or trailer of a detail page.
 */
public final class Movie {
    public String genresID;
    public String movieID;
    public String epID;
    public String title;
    public String detail;
    public String thumbnail;
    public String type;
    public String timeVod;
    public boolean myList;
    public boolean moviePremium;
    public boolean download;
    public String linkUrl;
    public String shareUrl;
}
