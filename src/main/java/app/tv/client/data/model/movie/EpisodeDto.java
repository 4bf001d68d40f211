/*
 * Plain public-field holder with no logic: one page of a detail tab's Movie entries, together with
 * the page and nextPage values that came with them.
 */
package app.tv.client.data.model.movie;

import app.movies.Movie;

import java.util.List;

/** One tab of a detail page, one page of it: "series" episodes, "trailer"s or related titles. */
public final class EpisodeDto {
    public String title;
    public String type;
    public String page;
    public boolean nextPage;
    public List<Movie> data;
}
