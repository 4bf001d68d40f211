/*
 * Holds one preview record as a mutable parcelable value that several list items wrap.
 * EpisodeItem, MoviesHorizontalItem, MoviesVerticalItem and TrailerItem each hand equals and
 * hashCode to it, and EpisodeItem also hands it its parceling. writeToParcel and
 * MoviesPreviewItemCreator fix the thirteen-field parcel layout, and toItem fills an instance from
 * a Movie in constructor order.
 */
package app.movies.item;

import android.os.Parcel;
import android.os.Parcelable;

import app.download.dao.DownloadState;
import kotlin.jvm.internal.Intrinsics;

public final class MoviesPreviewItem implements Parcelable {

	/**
	 * EpisodeItem's creator also calls this directly, so changing the field order here changes
	 * that item's parcel too.
	 */
	public static final Parcelable.Creator CREATOR = new MoviesPreviewItemCreator();

	public boolean myList;

	public String genresID;

	public String movieID;
	public String title;

	public String thumbnail;

	public String type;

	public String timeVod;

	public int download;

	public String epID;

	public String detail;

	public boolean moviePremium;

	public String linkUrl;

	public String shareUrl;

	public MoviesPreviewItem() {
		// Uses empty strings, false for both flags, and the download code from
		// DownloadState.SERVER.
		this("", "", "", "", false, "", false, "", DownloadState.SERVER.code, "", "", "", "");
	}

	/**
	 * The parameter order matches both the parcel order and the argument order used by toItem; a
	 * null string argument makes the Kotlin checks throw.
	 */
	public MoviesPreviewItem(String genresID, String movieID, String title, String thumbnail, boolean myList, String type, boolean moviePremium, String timeVod, int download, String epID, String detail, String linkUrl, String shareUrl) {
		Intrinsics.checkParameterIsNotNull(genresID, "genresID");
		Intrinsics.checkParameterIsNotNull(movieID, "movieID");
		Intrinsics.checkParameterIsNotNull(title, "title");
		Intrinsics.checkParameterIsNotNull(thumbnail, "thumbnail");
		Intrinsics.checkParameterIsNotNull(type, "type");
		Intrinsics.checkParameterIsNotNull(timeVod, "timeVod");
		Intrinsics.checkParameterIsNotNull(epID, "epID");
		Intrinsics.checkParameterIsNotNull(detail, "detail");
		Intrinsics.checkParameterIsNotNull(linkUrl, "linkUrl");
		Intrinsics.checkParameterIsNotNull(shareUrl, "shareUrl");
		this.genresID = genresID;
		this.movieID = movieID;
		this.title = title;
		this.thumbnail = thumbnail;
		this.myList = myList;
		this.type = type;
		this.moviePremium = moviePremium;
		this.timeVod = timeVod;
		this.download = download;
		this.epID = epID;
		this.detail = detail;
		this.linkUrl = linkUrl;
		this.shareUrl = shareUrl;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Booleans go out as 1 or 0 ints between the strings. Reading must follow this exact sequence,
	 * because a parcel carries no field names.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		parcel.writeString(this.genresID);
		parcel.writeString(this.movieID);
		parcel.writeString(this.title);
		parcel.writeString(this.thumbnail);
		parcel.writeInt(this.myList ? 1 : 0);
		parcel.writeString(this.type);
		parcel.writeInt(this.moviePremium ? 1 : 0);
		parcel.writeString(this.timeVod);
		parcel.writeInt(this.download);
		parcel.writeString(this.epID);
		parcel.writeString(this.detail);
		parcel.writeString(this.linkUrl);
		parcel.writeString(this.shareUrl);
	}

	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof MoviesPreviewItem) {
				MoviesPreviewItem moviesPreviewItem = (MoviesPreviewItem) o;
				// All thirteen fields take part, and Intrinsics.areEqual treats two null strings
				// as equal, so separate objects built from the same data compare equal.
				if (!Intrinsics.areEqual((Object) this.genresID, (Object) moviesPreviewItem.genresID) || !Intrinsics.areEqual((Object) this.movieID, (Object) moviesPreviewItem.movieID) || !Intrinsics.areEqual((Object) this.title, (Object) moviesPreviewItem.title) || !Intrinsics.areEqual((Object) this.thumbnail, (Object) moviesPreviewItem.thumbnail) || this.myList != moviesPreviewItem.myList || !Intrinsics.areEqual((Object) this.type, (Object) moviesPreviewItem.type) || this.moviePremium != moviesPreviewItem.moviePremium || !Intrinsics.areEqual((Object) this.timeVod, (Object) moviesPreviewItem.timeVod) || this.download != moviesPreviewItem.download || !Intrinsics.areEqual((Object) this.epID, (Object) moviesPreviewItem.epID) || !Intrinsics.areEqual((Object) this.detail, (Object) moviesPreviewItem.detail) || !Intrinsics.areEqual((Object) this.linkUrl, (Object) moviesPreviewItem.linkUrl) || !Intrinsics.areEqual((Object) this.shareUrl, (Object) moviesPreviewItem.shareUrl)) {
					return false;
				}
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * A 31-multiplier chain over the fields that equals compares. Null strings add 0, booleans add
	 * 1 or 0, and download adds its own value through Integer.hashCode.
	 */
	public int hashCode() {
		String genresID = this.genresID;
		int shareUrlHash = 0;
		int hash1 = (genresID != null ? genresID.hashCode() : 0) * 31;
		String movieID = this.movieID;
		int hash2 = (hash1 + (movieID != null ? movieID.hashCode() : 0)) * 31;
		String title = this.title;
		int hash3 = (hash2 + (title != null ? title.hashCode() : 0)) * 31;
		String thumbnail = this.thumbnail;
		int hash4 = (hash3 + (thumbnail != null ? thumbnail.hashCode() : 0)) * 31;
		int myListHash = this.myList ? 1 : 0;
		int hash5 = (hash4 + myListHash) * 31;
		String type = this.type;
		int hash6 = (hash5 + (type != null ? type.hashCode() : 0)) * 31;
		int moviePremiumHash = this.moviePremium ? 1 : 0;
		int hash7 = (hash6 + moviePremiumHash) * 31;
		String timeVod = this.timeVod;
		int hash8 = (((hash7 + (timeVod != null ? timeVod.hashCode() : 0)) * 31) + Integer.valueOf(this.download).hashCode()) * 31;
		String epID = this.epID;
		int hash9 = (hash8 + (epID != null ? epID.hashCode() : 0)) * 31;
		String detail = this.detail;
		int hash10 = (hash9 + (detail != null ? detail.hashCode() : 0)) * 31;
		String linkUrl = this.linkUrl;
		int hash11 = (hash10 + (linkUrl != null ? linkUrl.hashCode() : 0)) * 31;
		String shareUrl = this.shareUrl;
		if (shareUrl != null) {
			shareUrlHash = shareUrl.hashCode();
		}
		// Unlike in MoviesInfoCoverItem, the last term is added without a trailing multiply; the
		// wrapper items return this value unchanged as their own hash.
		return hash11 + shareUrlHash;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder("MoviesPreviewItem(genresID=");
		sb.append(this.genresID);
		sb.append(", movieID=");
		sb.append(this.movieID);
		sb.append(", title=");
		sb.append(this.title);
		sb.append(", thumbnail=");
		sb.append(this.thumbnail);
		sb.append(", myList=");
		sb.append(this.myList);
		sb.append(", type=");
		sb.append(this.type);
		sb.append(", moviePremium=");
		sb.append(this.moviePremium);
		sb.append(", timeVod=");
		sb.append(this.timeVod);
		sb.append(", download=");
		sb.append(this.download);
		sb.append(", epID=");
		sb.append(this.epID);
		sb.append(", detail=");
		sb.append(this.detail);
		sb.append(", linkUrl=");
		sb.append(this.linkUrl);
		sb.append(", shareUrl=");
		sb.append(this.shareUrl);
		sb.append(")");
		return sb.toString();
	}

	public static final class MoviesPreviewItemCreator implements Creator {
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkParameterIsNotNull(in, "in");
			// readInt() != 0 turns the stored 1 or 0 back into myList and moviePremium.
			return new MoviesPreviewItem(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readString(), in.readInt() != 0, in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
		}

		public final Object[] newArray(int size) {
			return new MoviesPreviewItem[size];
		}
	}
}
