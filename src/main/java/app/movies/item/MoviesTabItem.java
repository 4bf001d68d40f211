/*
 * Holds one tab's state: a title, a type, the list items it shows, the page value as a string, and
 * a flag for whether another page follows. The class is not parcelable, and its equality and hash
 * include the list contents.
 */
package app.movies.item;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.item.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class MoviesTabItem {

	public String title;

	public String type;

	/**
	 * The list is mutable, and equals compares it element by element, in order. Changing it after
	 * the tab is placed in a hash-based collection changes the tab's hash.
	 */
	public List<ListItem> data;

	public String page;

	public boolean nextPage;

	public MoviesTabItem() {
		// Each default-built instance gets its own new ArrayList, so tabs built this way never
		// share a list.
		this("", "", new ArrayList(), "", false);
	}

	public MoviesTabItem(String title, String type, List<ListItem> data, String page, boolean nextPage) {
		Intrinsics.checkParameterIsNotNull(title, "title");
		Intrinsics.checkParameterIsNotNull(type, "type");
		Intrinsics.checkParameterIsNotNull(data, "data");
		Intrinsics.checkParameterIsNotNull(page, "page");
		this.title = title;
		this.type = type;
		this.data = data;
		this.page = page;
		this.nextPage = nextPage;
	}

	public final String getTitle() {
		return this.title;
	}

	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof MoviesTabItem) {
				MoviesTabItem moviesTabItem = (MoviesTabItem) o;
				if (!Intrinsics.areEqual((Object) this.title, (Object) moviesTabItem.title) || !Intrinsics.areEqual((Object) this.type, (Object) moviesTabItem.type) || !Intrinsics.areEqual((Object) this.data, (Object) moviesTabItem.data) || !Intrinsics.areEqual((Object) this.page, (Object) moviesTabItem.page) || this.nextPage != moviesTabItem.nextPage) {
					return false;
				}
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * An empty list hashes to 1, so in a default-built tab the list step contributes 1, which
	 * becomes 961 after the two later multiplies by 31.
	 */
	public int hashCode() {
		String title = this.title;
		int pageHash = 0;
		int hash1 = (title != null ? title.hashCode() : 0) * 31;
		String type = this.type;
		int hash2 = (hash1 + (type != null ? type.hashCode() : 0)) * 31;
		List<ListItem> list = this.data;
		int hash3 = (hash2 + (list != null ? list.hashCode() : 0)) * 31;
		String page = this.page;
		if (page != null) {
			pageHash = page.hashCode();
		}
		int hash4 = (hash3 + pageHash) * 31;
		int nextPageHash = this.nextPage ? 1 : 0;
		return hash4 + nextPageHash;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder("MoviesTabItem(title=");
		sb.append(this.title);
		sb.append(", type=");
		sb.append(this.type);
		sb.append(", data=");
		sb.append(this.data);
		sb.append(", page=");
		sb.append(this.page);
		sb.append(", nextPage=");
		sb.append(this.nextPage);
		sb.append(")");
		return sb.toString();
	}
}
