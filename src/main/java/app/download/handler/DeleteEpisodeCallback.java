/*
 * Handles a successful delete of a downloaded episode: it logs the Boolean outcome and tells the
 * caller's listener that the download was cancelled. DownloadController.deleteDownload passes it
 * to globalScope together with DeleteEpisodeFailureRef, which handles the error path.
 */
package app.download.handler;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteEpisodeCallback extends Lambda implements Function1 {

    public final DownloadController controller;

    public final Function1 listener;

    public DeleteEpisodeCallback(DownloadController controller, Function1 listener) {
        // Arity 1 matches the single argument that invoke accepts.
        super(1);
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry point casts to Boolean, so an argument of any other type throws
        // ClassCastException.
        return invoke((Boolean) obj);
    }

    public Unit invoke(Boolean result) {
        Log.d(DownloadController.class.getSimpleName(), (new StringBuilder()).append("deleteFormDatabase ").append(result).toString());
        // The cancel action is sent whether result is true or false; only the log line records
        // which it was.
        listener.invoke("whiteflix.intent.action.download_cancel");
        return Unit.INSTANCE;
    }
}
