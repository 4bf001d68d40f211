/*
 * Handles a successful movie delete for DownloadController.deleteDownload, which uses it for every
 * record whose type is not "series". It logs the Boolean outcome and passes the cancel action
 * string to the caller's listener.
 */
package app.download.handler;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteMovieCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final DownloadController controller;

    public final Function1<? super String, Unit> listener;

    public DeleteMovieCallback(DownloadController controller, Function1<? super String, Unit> listener) {
        super(1);
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public Unit invoke(Boolean result) {
        Log.d(DownloadController.class.getSimpleName(), "deleteFormDatabase " + result);
        // The listener is called even when result is false, so a caller cannot tell success from
        // no-op by this call alone.
        this.listener.invoke("whiteflix.intent.action.download_cancel");
        return Unit.INSTANCE;
    }
}
