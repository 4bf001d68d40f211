/*
 * Handles a successful insert of a downloaded movie for DownloadController.saveDownload. It logs
 * the Long result and tells the caller's listener that the download completed. It is paired with
 * SaveMovieFailureRef, which sends errors to the controller's listener field instead.
 */
package app.download.handler;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveMovieCallback extends Lambda implements Function1 {

    public final DownloadController controller;

    public final Function1 listener;

    public SaveMovieCallback(DownloadController controller, Function1 listener) {
        super(1);
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast requires a Long; any other argument type throws ClassCastException.
        return invoke((Long) obj);
    }

    public Unit invoke(Long result) {
        Log.d(DownloadController.class.getSimpleName(), (new StringBuilder()).append("saveToDatabase ").append(result).toString());
        // The listener receives the complete action whatever value result holds, including null.
        listener.invoke("whiteflix.intent.action.download_complete");
        return Unit.INSTANCE;
    }
}
