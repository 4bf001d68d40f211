/*
 * Bound reference to the controller's failure handler, used as the error callback when a movie
 * delete fails. invoke casts the first argument to String and unboxes the second from any Number,
 * then calls notifyFailure on the bound controller. The name, owner and signature overrides
 * identify handleFailure(String, int) for Kotlin reflection.
 */
package app.download.handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class DeleteMovieFailureRef extends FunctionReference implements Function2 {
    public DeleteMovieFailureRef(DownloadController controller) {
        super(2, controller);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((String) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "handleFailure";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DownloadController.class);
    }

    @Override
    public final String getSignature() {
        return "handleFailure(Ljava/lang/String;I)V";
    }

    public void invoke(String s, int i) {
        // Only s reaches the listener, because notifyFailure does not use the int.
        DownloadController.notifyFailure((DownloadController) receiver, s, i);
    }
}
