package app.ui.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.movies.item.MoviesPreviewItem;
import app.movies.item.MoviesVerticalItem;
import app.streaming.main.base.adapter.list.ListItem;

import com.belmero.whiteflix.R;

import app.streaming.main.ViewIds;
import app.streaming.main.util.ImageLoader;
import app.extensions.android.widget.view.ViewExtKt;

import java.util.HashMap;

import n.p_2;
import n.w.b.l_2;

/**
 * Clickable photo tile sharing view_all_photo with BannerItemView. It differs in the 2.04f
 * ImageLoader value and the loadImage arguments.
 */
public final class PhotoItemView extends FrameLayout {
    public HashMap viewCache;

    public PhotoItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // Bit 2 of defaultsMask selects no attribute set, bit 4 the default style 0
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        ViewExtKt.inflate(this, R.layout.view_all_photo, false, 2);

        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );

        // This must follow inflate, or findViewById finds no root view.
        FrameLayout rootViewGroup = (FrameLayout) getCachedView(ViewIds.rootViewGroup);

        ImageLoader.load(ImageLoader.INSTANCE, context, 2.04f, rootViewGroup,
                R.dimen.margin_padding_large, 0, 16);
    }

    public final void bind(MoviesVerticalItem photoItem, final l_2<? super ListItem, p_2> onItemClick) {
        MoviesPreviewItem data = photoItem.data;

        AppCompatImageView imgPhoto = (AppCompatImageView) getCachedView(ViewIds.imgPhoto);
        ViewExtKt.loadImage(imgPhoto, data.thumbnail, 0, 2);

        AppCompatImageView imgKey = (AppCompatImageView) getCachedView(ViewIds.imgKey);
        // The key icon shows only for non-premium items.
        ViewExtKt.setVisible(imgKey, !data.moviePremium);

        // Each bind replaces the previous listener, so clicks report the item bound last.
        getCachedView(ViewIds.rootViewGroup).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(onItemClick != null) onItemClick.a(photoItem);
            }
        });
    }

    /**
     * Lazy per-view cache of findViewById results. A null result is not remembered as a hit.
     */
    public View getCachedView(int resId) {
        if (this.viewCache == null) this.viewCache = new HashMap();

        View view = (View) this.viewCache.get(resId);

        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }

        return view;
    }
}
