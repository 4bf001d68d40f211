/*
 * Shows a list of strings as RecyclerView rows. Each row is a MoreView that displays its string
 * and passes taps to the adapter's onItemClick. Callers set the public items list and the
 * onItemClick field directly.
 */
package app.ui.more.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.ui.more.view.ActionClickListener;
import app.ui.more.view.MoreView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Renders the items displayed in the "More" screen.
 */
public final class MoreAdapter extends RecyclerView.Adapter {

  /**
   * The adapter keeps this exact list. getItemCount and binding read it on each call, so changing
   * the list changes what rows show.
   */
  public List<String> items = new ArrayList<>();
  /**
   * May be null. While it is null, taps do nothing, because ItemClickAction reads this field when
   * the tap happens.
   */
  public Function1<? super String, Unit> onItemClick;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    // The mask 6 is 2 plus 4, so MoreView treats attrs as null and defStyleAttr as zero, whatever
    // values are passed.
    return new ViewHolder(new MoreView(context, null, 0, 6));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    // position must be below items.size(); an index outside the list throws.
    String item = items.get(position);
    View itemView = viewHolder.itemView;

    if (itemView instanceof MoreView) {

      MoreView moreView = (MoreView) itemView;

      // Action
      ItemClickAction action = new ItemClickAction(this, item);

      // Render
      TextView textMore = (AppCompatTextView) moreView.findCachedView(ViewIds.textMore);
      textMore.setText(item);
      ((FrameLayout) moreView.findCachedView(ViewIds.rootViewGroup)).setOnClickListener(
        new ActionClickListener(action));

    }

  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static final class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
      super(itemView);
    }

  }

}
