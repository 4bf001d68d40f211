/*
 * Bound reference to the controller's failure handler, used as the error callback when an episode
 * delete fails. The constructor binds the controller as the receiver. invoke unboxes the numeric
 * second argument and passes both arguments to DownloadController.notifyFailure. The name, owner
 * and signature overrides describe the target handleFailure(String, int) for Kotlin reflection.
 */
package app.download.handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class DeleteEpisodeFailureRef extends FunctionReference
        implements Function2 {

    public DeleteEpisodeFailureRef(DownloadController controller) {
        super(2, controller);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Casting to Number accepts any boxed numeric type, but a null second argument throws when
        // intValue is called.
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
        // receiver is the controller bound in the constructor, and notifyFailure forwards only the
        // message string.
        DownloadController.notifyFailure((DownloadController) this.receiver, p1, p2);
    }
}
