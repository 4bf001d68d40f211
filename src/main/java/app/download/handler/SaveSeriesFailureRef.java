/*
 * Bound reference to the controller's failure handler, used as the error callback when saving a
 * movie-and-episode pair fails. The constructor binds the controller as the receiver. invoke
 * unboxes the second argument from any Number and calls notifyFailure. The name, owner and
 * signature overrides report handleFailure(String, int) to Kotlin reflection.
 */
package app.download.handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class SaveSeriesFailureRef extends FunctionReference
        implements Function2 {

    public SaveSeriesFailureRef(DownloadController controller) {
        super(2, controller);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Casting to Number accepts Integer, Long and other boxed types, but null throws.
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
        // The bound controller's listener field receives p1; if that field is null the failure is
        // silently dropped.
        DownloadController.notifyFailure((DownloadController) receiver, p1, p2);
    }
}
