/*
 * Adapts a Kotlin function to View.OnClickListener: each click passes the clicked view to handler,
 * and a null result from handler fails the not-null check.
 */
package app.ui.livetv;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final Function1<View, Unit> handler;

    public ClickListenerAdapter(Function1<View, Unit> function1) {
        this.handler = function1;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkExpressionValueIsNotNull(handler.invoke(view), "invoke(...)");
    }
}
