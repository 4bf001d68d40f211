/*
 * Turns a Kotlin one-argument function into a View.OnClickListener that passes the clicked view to
 * it and ignores the result.
 */
package app.ui.more.setting;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickListener implements View.OnClickListener {

    public final Function1 clickHandler;

    public ClickListener(Function1 handler) {
      this.clickHandler = handler;
    }

    @Override
    public final void onClick(View view) {
      clickHandler.invoke(view);
    }
}
