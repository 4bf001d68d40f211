package app.ui.more.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click action bound to one row's item string. With no onItemClick set, a click does nothing and
 * still returns Unit.
 */
public final class ItemClickAction extends Lambda implements Function0 {

    public final MoreAdapter adapter;
    public final String item;

    @Override
    public Object invoke() {
      // The listener is read at click time, so a listener set after binding is used too.
      Function1<? super String, Unit> onItemClick = adapter.onItemClick;
      if (onItemClick != null) {
        onItemClick.invoke(item);
      }
      return Unit.INSTANCE;
    }

    public ItemClickAction(MoreAdapter adapter, String item) {
      // Arity 0 matches Function0.
      super(0);
      this.adapter = adapter;
      this.item = item;
    }

  }
