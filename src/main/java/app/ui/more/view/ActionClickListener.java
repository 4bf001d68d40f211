package app.ui.more.view;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Delegates an on-click event to an action.
 *
 * @param action Handler for the on-click event.
 */

public final class ActionClickListener implements View.OnClickListener {

  public final Function0 action;

  public ActionClickListener(Function0 action) {
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    // A null action makes the click a no-op. The action's return value is discarded.
    if (action != null) {
      action.invoke();
    }

  }

}
