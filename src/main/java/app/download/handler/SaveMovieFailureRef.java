/*
 * Bound reference to the controller's failure handler, used as the error callback when saving a
 * movie fails. The constructor binds the controller as the receiver. invoke converts the second
 * argument from any Number to int and calls notifyFailure. The name, owner and signature overrides
 * describe handleFailure(String, int) for Kotlin reflection.
 */
package app.download.handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class SaveMovieFailureRef extends FunctionReference
        implements Function2 {

    public SaveMovieFailureRef(DownloadController controller) {
        super(2, controller);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A null second argument throws here, because intValue is called on it.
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

    public void invoke(String p1, int p2) {
        // The int reaches notifyFailure but is not passed on; only p1 reaches the listener.
        DownloadController.notifyFailure((DownloadController) receiver, p1, p2);
    }
}
