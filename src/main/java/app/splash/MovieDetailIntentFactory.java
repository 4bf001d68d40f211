/*
 * A Lambda of arity 1 that fills the given Intent with the same reuse flags as the Live TV intent,
 * the detail action, the home menu id and the ContentReference. The reference is set at
 * construction and read on every invoke.
 */
package app.splash;

import android.content.Intent;

import com.belmero.whiteflix.R;

import app.movies.ContentReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up a MainActivity intent that opens the detail screen of one title on the home tab.
 */
public final class MovieDetailIntentFactory extends Lambda implements Function1 {

    public final ContentReference contentReference;

    public MovieDetailIntentFactory(ContentReference contentReference) {
        super(1);
        this.contentReference = contentReference;
    }

    @Override
    public Object invoke(Object receiver) {
        Intent intent = (Intent) receiver;
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("whiteflix.intent.action.movies_detail");
        intent.putExtra("menuId", R.id.navHome);
        // ContentReference is Parcelable, so it can travel in the extras under "movieInfo".
        intent.putExtra("movieInfo", contentReference);
        return Unit.INSTANCE;
    }
}
