package app.movies.item;

import app.movies.Movie;
import app.util.MoviesExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MoviesPreviewMappingKt {

	public static final MoviesPreviewItem toItem(Movie $this$toItem) {
		Intrinsics.checkParameterIsNotNull($this$toItem, "$this$toItem");
		// If any of the Movie's copied string fields is null, the MoviesPreviewItem constructor
		// throws.
		return new MoviesPreviewItem($this$toItem.genresID, $this$toItem.movieID, $this$toItem.title, $this$toItem.thumbnail, $this$toItem.myList, $this$toItem.type, $this$toItem.moviePremium, $this$toItem.timeVod, MoviesExtensionsKt.toDownloadState($this$toItem.download), $this$toItem.epID, $this$toItem.detail, $this$toItem.linkUrl, $this$toItem.shareUrl);
	}
}
