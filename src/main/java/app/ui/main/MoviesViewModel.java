/*
 * Holds two single-event streams: a selected ContentReference and a page number. The setters post
 * values rather than set them, and setPage boxes the int, so page 2 is delivered as Integer 2.
 */
package app.ui.main;

import app.ui.base.BaseViewModel;
import app.result.SingleEventLiveData;
import app.movies.ContentReference;

public final class MoviesViewModel
extends BaseViewModel {
    public final SingleEventLiveData<ContentReference> moviesInfoLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Integer> pageLiveData = new SingleEventLiveData<>();

    public final SingleEventLiveData<ContentReference> getMoviesInfoLiveData() {
        return this.moviesInfoLiveData;
    }

    public final SingleEventLiveData<Integer> getPageLiveData() {
        return this.pageLiveData;
    }

    public final void setMoviesInfo(ContentReference contentReference) {
        this.moviesInfoLiveData.postValue(contentReference);
    }

    public final void setPage(int page) {
        this.pageLiveData.postValue(Integer.valueOf(page));
    }
}
