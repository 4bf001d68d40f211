/*
 * Groups one series preview with its episode items for display. It is not Parcelable, unlike the
 * other item classes here.
 */
package app.download.item;

import java.util.List;
import java.util.Objects;

import app.ui.base.item.BaseItem;

public final class SeriesDownloadItem extends BaseItem {

    public DownloadPreviewItem data;
    public List<EpisodeDownloadItem> episodes;

    public SeriesDownloadItem(DownloadPreviewItem data, List<EpisodeDownloadItem> episodes) {
        super();

        this.data = data;
        // Keeps a reference to the caller's list rather than a copy, so later changes to that list
        // show up here.
        this.episodes = episodes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeriesDownloadItem)) return false;

        SeriesDownloadItem another = (SeriesDownloadItem) other;
        // List equality compares the episodes element by element in order, so the same episodes in
        // a different order compare unequal.
        return Objects.equals(data, another.data) && Objects.equals(episodes, another.episodes);
    }

    @Override
    public int hashCode() {
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (episodes != null ? episodes.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "SeriesDownloadItem(data=" + data + ", episode=" + episodes + ")";
    }
}
