/*
 * Shows one vertical movie item as a full-width tile. The constructor inflates
 * R.layout.view_all_photo and hands the root group to ImageLoader with 2.04f once. bind, called
 * for each item, loads the thumbnail, hides the key icon for non-premium items and wires the click
 * callback. Child views come from getCachedView, which keeps each found view in viewCache so later
 * binds skip findViewById.
 */
package app.ui.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.movies.item.MoviesPreviewItem;
import app.movies.item.MoviesVerticalItem;
import app.ui.base.item.ListItem;

import com.belmero.whiteflix.R;

import app.ViewIds;
import app.util.ImageLoader;
import app.util.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoItemView extends FrameLayout {
    public HashMap viewCache;

    public PhotoItemView(Context context) {
        // 6 sets bits 2 and 4, so the full constructor receives a null attribute set and default
        // style 0.
        this(context, null, 0, 6);
    }

    public PhotoItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // Bit 2 of defaultsMask selects no attribute set, bit 4 the default style 0
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        ViewExtensionsKt.inflate(this, R.layout.view_all_photo, true);

        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );

        // This lookup must follow inflation, because before it findViewById finds no root group.
        FrameLayout rootViewGroup = (FrameLayout) getCachedView(ViewIds.rootViewGroup);

        ImageLoader.INSTANCE.load(context, 2.04f, rootViewGroup,
                R.dimen.margin_padding_large);
    }

    public final void bind(MoviesVerticalItem photoItem, final Function1<? super ListItem, Unit> onItemClick) {
        MoviesPreviewItem data = photoItem.data;

        AppCompatImageView imgPhoto = (AppCompatImageView) getCachedView(ViewIds.imgPhoto);
        ViewExtensionsKt.loadImage(imgPhoto, data.thumbnail, 0);

        AppCompatImageView imgKey = (AppCompatImageView) getCachedView(ViewIds.imgKey);
        // The key icon shows only for premium items.
        ViewExtensionsKt.setGone(imgKey, !data.moviePremium);

        getCachedView(ViewIds.rootViewGroup).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Each bind replaces this listener, so a click reports the item from the latest
                // bind; a null callback makes clicks do nothing.
                if(onItemClick != null) onItemClick.invoke(photoItem);
            }
        });
    }

    public View getCachedView(int resId) {
        if (this.viewCache == null) this.viewCache = new HashMap();

        View view = (View) this.viewCache.get(resId);

        // A missing id stores null, which reads back as a miss, so that id is searched again on
        // every call.
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }

        return view;
    }
}
