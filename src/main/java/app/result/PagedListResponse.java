/*
 * Immutable value that pairs a LiveData stream of paged lists with a LiveData stream of failure
 * messages, and is compared and hashed by both together.
 */
package app.result;

import androidx.lifecycle.LiveData;

import androidx.paging.PagedList;
import kotlin.jvm.internal.Intrinsics;

public final class PagedListResponse<T> {
    public final LiveData<PagedList<T>> pagedList;
    public final LiveData<String> failure;

    public PagedListResponse(LiveData<PagedList<T>> pagedList, LiveData<String> failure) {

        // checkNotNullParameter throws for a null argument, so both fields are always non-null
        // once the object is constructed.
        if (pagedList == null) {
            Intrinsics.checkNotNullParameter(pagedList, "pagedList");
            throw null;
        }
        if (failure == null) {
            Intrinsics.checkNotNullParameter(failure, "failure");
            throw null;
        }
        this.pagedList = pagedList;
        this.failure = failure;
    }


    /**
     * Equal to itself, or to another PagedListResponse whose two LiveData fields are equal by
     * areEqual, which treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PagedListResponse) {
                PagedListResponse pagedListResponse = (PagedListResponse) obj;
                if (Intrinsics.areEqual(pagedList, pagedListResponse.pagedList)) {
                    if (Intrinsics.areEqual(failure, pagedListResponse.failure)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }


    public int hashCode() {
        LiveData<PagedList<T>> pagedList = this.pagedList;
        // Combines as 31 * hash(pagedList) + hash(failure), using 0 for null; for example, hashes
        // 1 and 2 give 33.
        int hashCode = (pagedList != null ? pagedList.hashCode() : 0) * 31;
        LiveData<String> failure = this.failure;
        return hashCode + (failure != null ? failure.hashCode() : 0);
    }


    public String toString() {
        return "PagedListResponse(pagedList=" + pagedList + ", failure=" + failure + ")";
    }
}
