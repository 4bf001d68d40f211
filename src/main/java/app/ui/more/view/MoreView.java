/*
 * Row view for the More list. It inflates view_more into itself and takes the parent's full width,
 * with height wrapping its content. findCachedView caches child lookups by id.
 */
package app.ui.more.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.belmero.whiteflix.R;

import app.util.ViewExtensionsKt;

import java.util.HashMap;

public final class MoreView extends FrameLayout {

  public HashMap cache;

  public MoreView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
    // Bit 2 of defaultsMask selects a null attrs, bit 4 a zero defStyleAttr.
    super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);

    ViewExtensionsKt.inflate(this, R.layout.view_more, true);
    // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
    setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
  }

  public View findCachedView(int viewId) {
    if (cache == null) {
      cache = new HashMap();
    }
    View view = (View) cache.get(viewId);
    if (view == null) {
      // A missing id caches null, so the next call runs findViewById again.
      view = findViewById(viewId);
      cache.put(viewId, view);
    }
    return view;
  }

}
