/*
 * Holds a movie info cover as a mutable, parcelable list item: twelve strings, myList and like
 * flags, a long like count, a share string and an int download code. writeToParcel and
 * MoviesInfoCoverItemCreator must agree on one fixed field order. equals, hashCode and toString
 * each cover all seventeen fields, so a new field has to be added to the constructor, both parcel
 * paths and these three methods together.
 */
package app.movies.item;

import android.os.Parcel;
import android.os.Parcelable;

import app.download.dao.DownloadState;
import app.ui.base.item.BaseItem;
import kotlin.jvm.internal.Intrinsics;

public final class MoviesInfoCoverItem extends BaseItem implements Parcelable {

	/**
	 * The platform uses this to rebuild instances, so its read order must mirror writeToParcel.
	 */
	public static final Parcelable.Creator CREATOR = new MoviesInfoCoverItemCreator();

	public boolean myList;
	public String type;

	public String movieID;

	public String epID;

	public String title;

	public String detail;

	public String thumbnail;

	public String imagePreview;

	public String publishYear;

	public String maturityRating;

	public String timeVod;

	public String actors;

	public String genres;

	public boolean like;

	public long likeCount;

	public String shareUrl;

	/**
	 * An int code that is parceled, compared and hashed as a plain int; the no-argument
	 * constructor sets it to DownloadState.HIDE.code.
	 */
	public int download;

	public MoviesInfoCoverItem() {
		// Sets every string to empty and both flags to false; likeCount starts at -1 rather than
		// 0.
		this("", "", "", "", "", "", "", "", "", "", "", "", false, false, -1, "", DownloadState.HIDE.code);
	}

	/**
	 * The argument order is the order in which the creator passes values read from the parcel:
	 * twelve strings, then myList, like, likeCount, shareUrl and download. Any null string
	 * argument makes the Kotlin checks throw; the four primitive arguments are not checked.
	 */
	public MoviesInfoCoverItem(String type, String movieID, String epID, String title, String detail, String thumbnail, String imagePreview, String publishYear, String maturityRating, String timeVod, String actors, String genres, boolean myList, boolean like, long likeCount, String shareUrl, int download) {
		Intrinsics.checkParameterIsNotNull(type, "type");
		Intrinsics.checkParameterIsNotNull(movieID, "movieID");
		Intrinsics.checkParameterIsNotNull(epID, "epID");
		Intrinsics.checkParameterIsNotNull(title, "title");
		Intrinsics.checkParameterIsNotNull(detail, "detail");
		Intrinsics.checkParameterIsNotNull(thumbnail, "thumbnail");
		Intrinsics.checkParameterIsNotNull(imagePreview, "imagePreview");
		Intrinsics.checkParameterIsNotNull(publishYear, "publishYear");
		Intrinsics.checkParameterIsNotNull(maturityRating, "maturityRating");
		Intrinsics.checkParameterIsNotNull(timeVod, "timeVod");
		Intrinsics.checkParameterIsNotNull(actors, "actors");
		Intrinsics.checkParameterIsNotNull(genres, "genres");
		Intrinsics.checkParameterIsNotNull(shareUrl, "shareUrl");
		this.type = type;
		this.movieID = movieID;
		this.epID = epID;
		this.title = title;
		this.detail = detail;
		this.thumbnail = thumbnail;
		this.imagePreview = imagePreview;
		this.publishYear = publishYear;
		this.maturityRating = maturityRating;
		this.timeVod = timeVod;
		this.actors = actors;
		this.genres = genres;
		this.myList = myList;
		this.like = like;
		this.likeCount = likeCount;
		this.shareUrl = shareUrl;
		this.download = download;
	}

	/**
	 * This is the only setter here; the other fields are public and are assigned directly.
	 */
	public final void setMyList(boolean myList) {
		this.myList = myList;
	}

	public final String getDetail() {
		return this.detail;
	}

	public final int getDownload() {
		return this.download;
	}

	public final String getPublishYear() {
		return this.publishYear;
	}

	public final String getShareUrl() {
		return this.shareUrl;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getType() {
		return this.type;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Booleans are written as the ints 1 or 0 and the like count as a long. Every string field
	 * must be non-null before parceling, because a null string is read back as null and the
	 * constructor rejects it.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		parcel.writeString(this.type);
		parcel.writeString(this.movieID);
		parcel.writeString(this.epID);
		parcel.writeString(this.title);
		parcel.writeString(this.detail);
		parcel.writeString(this.thumbnail);
		parcel.writeString(this.imagePreview);
		parcel.writeString(this.publishYear);
		parcel.writeString(this.maturityRating);
		parcel.writeString(this.timeVod);
		parcel.writeString(this.actors);
		parcel.writeString(this.genres);
		parcel.writeInt(this.myList ? 1 : 0);
		parcel.writeInt(this.like ? 1 : 0);
		parcel.writeLong(this.likeCount);
		parcel.writeString(this.shareUrl);
		parcel.writeInt(this.download);
	}

	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof MoviesInfoCoverItem) {
				MoviesInfoCoverItem moviesInfoCoverItem = (MoviesInfoCoverItem) o;
				// Compares every field; Intrinsics.areEqual treats two nulls as equal, and the
				// primitives likeCount and download are compared by value.
				if (!Intrinsics.areEqual((Object) this.type, (Object) moviesInfoCoverItem.type) || !Intrinsics.areEqual((Object) this.movieID, (Object) moviesInfoCoverItem.movieID) || !Intrinsics.areEqual((Object) this.epID, (Object) moviesInfoCoverItem.epID) || !Intrinsics.areEqual((Object) this.title, (Object) moviesInfoCoverItem.title) || !Intrinsics.areEqual((Object) this.detail, (Object) moviesInfoCoverItem.detail) || !Intrinsics.areEqual((Object) this.thumbnail, (Object) moviesInfoCoverItem.thumbnail) || !Intrinsics.areEqual((Object) this.imagePreview, (Object) moviesInfoCoverItem.imagePreview) || !Intrinsics.areEqual((Object) this.publishYear, (Object) moviesInfoCoverItem.publishYear) || !Intrinsics.areEqual((Object) this.maturityRating, (Object) moviesInfoCoverItem.maturityRating) || !Intrinsics.areEqual((Object) this.timeVod, (Object) moviesInfoCoverItem.timeVod) || !Intrinsics.areEqual((Object) this.actors, (Object) moviesInfoCoverItem.actors) || !Intrinsics.areEqual((Object) this.genres, (Object) moviesInfoCoverItem.genres) || this.myList != moviesInfoCoverItem.myList || this.like != moviesInfoCoverItem.like || this.likeCount != moviesInfoCoverItem.likeCount || !Intrinsics.areEqual((Object) this.shareUrl, (Object) moviesInfoCoverItem.shareUrl) || this.download != moviesInfoCoverItem.download) {
					return false;
				}
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * A 31-multiplier chain over the same fields that equals compares, in the same order, so equal
	 * items hash equally. Null strings add 0, booleans add 1 or 0, and int overflow simply wraps.
	 */
	public int hashCode() {
		String type = this.type;
		int shareUrlHash = 0;
		int hash1 = (type != null ? type.hashCode() : 0) * 31;
		String movieID = this.movieID;
		int hash2 = (hash1 + (movieID != null ? movieID.hashCode() : 0)) * 31;
		String epID = this.epID;
		int hash3 = (hash2 + (epID != null ? epID.hashCode() : 0)) * 31;
		String title = this.title;
		int hash4 = (hash3 + (title != null ? title.hashCode() : 0)) * 31;
		String detail = this.detail;
		int hash5 = (hash4 + (detail != null ? detail.hashCode() : 0)) * 31;
		String thumbnail = this.thumbnail;
		int hash6 = (hash5 + (thumbnail != null ? thumbnail.hashCode() : 0)) * 31;
		String imagePreview = this.imagePreview;
		int hash7 = (hash6 + (imagePreview != null ? imagePreview.hashCode() : 0)) * 31;
		String publishYear = this.publishYear;
		int hash8 = (hash7 + (publishYear != null ? publishYear.hashCode() : 0)) * 31;
		String maturityRating = this.maturityRating;
		int hash9 = (hash8 + (maturityRating != null ? maturityRating.hashCode() : 0)) * 31;
		String timeVod = this.timeVod;
		int hash10 = (hash9 + (timeVod != null ? timeVod.hashCode() : 0)) * 31;
		String actors = this.actors;
		int hash11 = (hash10 + (actors != null ? actors.hashCode() : 0)) * 31;
		String genres = this.genres;
		int hash12 = (hash11 + (genres != null ? genres.hashCode() : 0)) * 31;
		int myListHash = this.myList ? 1 : 0;
		int hash13 = (hash12 + myListHash) * 31;
		int likeHash = this.like ? 1 : 0;
		// likeCount goes through Long.hashCode, which XORs the high 32 bits into the low 32. The
		// default -1 hashes to 0, because both halves are all ones.
		int hash14 = (((hash13 + likeHash) * 31) + Long.valueOf(this.likeCount).hashCode()) * 31;
		String shareUrl = this.shareUrl;
		if (shareUrl != null) {
			shareUrlHash = shareUrl.hashCode();
		}
		// Integer.hashCode of download is the code itself, so this last step adds the raw value
		// with no further multiply.
		return ((hash14 + shareUrlHash) * 31) + Integer.valueOf(this.download).hashCode();
	}

	/**
	 * Prints the fields in constructor order, which differs from the order in which they are
	 * declared.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder("MoviesInfoCoverItem(type=");
		sb.append(this.type);
		sb.append(", movieID=");
		sb.append(this.movieID);
		sb.append(", epID=");
		sb.append(this.epID);
		sb.append(", title=");
		sb.append(this.title);
		sb.append(", detail=");
		sb.append(this.detail);
		sb.append(", thumbnail=");
		sb.append(this.thumbnail);
		sb.append(", imagePreview=");
		sb.append(this.imagePreview);
		sb.append(", publishYear=");
		sb.append(this.publishYear);
		sb.append(", maturityRating=");
		sb.append(this.maturityRating);
		sb.append(", timeVod=");
		sb.append(this.timeVod);
		sb.append(", actors=");
		sb.append(this.actors);
		sb.append(", genres=");
		sb.append(this.genres);
		sb.append(", myList=");
		sb.append(this.myList);
		sb.append(", like=");
		sb.append(this.like);
		sb.append(", likeCount=");
		sb.append(this.likeCount);
		sb.append(", shareUrl=");
		sb.append(this.shareUrl);
		sb.append(", download=");
		sb.append(this.download);
		sb.append(")");
		return sb.toString();
	}

	public static final class MoviesInfoCoverItemCreator implements Creator {
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkParameterIsNotNull(in, "in");
			// Reads in exactly the order writeToParcel writes. readInt() != 0 restores each flag,
			// so any non-zero value reads as true.
			return new MoviesInfoCoverItem(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0, in.readLong(), in.readString(), in.readInt());
		}

		/**
		 * Only allocates the array; its elements stay null until they are filled.
		 */
		public final Object[] newArray(int size) {
			return new MoviesInfoCoverItem[size];
		}
	}
}
