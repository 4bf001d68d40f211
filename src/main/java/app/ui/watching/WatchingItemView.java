/*
 * Card view for one entry of a watching list. The constructor inflates view_home_watching into
 * this frame and sets up imgPhoto through ImageLoader. bind then fills the card from a
 * SubSectionWatchingItem: it loads the thumbnail, shows the key icon only for premium movies, and
 * puts a click handler on the root. Child views are found once and cached by id.
 */
package app.ui.watching;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.belmero.whiteflix.R;

import app.ViewIds;
import app.model.home.item.SubSectionWatchingItem;
import app.movies.item.MoviesPreviewItem;
import app.ui.base.item.ListItem;
import app.util.ImageLoader;

import app.util.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class WatchingItemView extends FrameLayout {
    /**
     * Id-to-view cache for getCachedView, created on first use.
     */
    public HashMap _$_findViewCache;

    public WatchingItemView(Context context) {
        // 6 is 0x2 | 0x4, so attributeSet and defStyleAttr both take their defaults, null and 0.
        this(context, null, 0, 6);
    }

    public WatchingItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int n) {
        // bits of n mark the arguments left at their defaults
        super(context, (n & 0x2) != 0 ? null : attributeSet, (n & 0x4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");

        // Inflation must come first: before it, the lookup of imgPhoto finds nothing and the
        // not-null check throws.
        ViewExtensionsKt.inflate(this, R.layout.view_home_watching, true);
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        AppCompatImageView imgPhoto = (AppCompatImageView) getCachedView(ViewIds.imgPhoto);
        Intrinsics.checkExpressionValueIsNotNull(imgPhoto, "imgPhoto");
        imageLoader.load(context, 3.3f, 2.2f, imgPhoto);
    }

    public View getCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        // A null from findViewById is cached as null, so the next call looks the id up again.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    public final void bind(SubSectionWatchingItem item, final Function1<? super ListItem, Unit> onClick) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        MoviesPreviewItem data = item.getData();
        AppCompatImageView imgPhoto = (AppCompatImageView) getCachedView(ViewIds.imgPhoto);
        Intrinsics.checkExpressionValueIsNotNull(imgPhoto, "imgPhoto");
        ViewExtensionsKt.loadImage(imgPhoto, data.thumbnail, 1);
        AppCompatImageView imgKey = (AppCompatImageView) getCachedView(ViewIds.imgKey);
        Intrinsics.checkExpressionValueIsNotNull(imgKey, "imgKey");
        ViewExtensionsKt.setGone(imgKey, !data.moviePremium);

        ((FrameLayout) getCachedView(ViewIds.rootViewGroup)).setOnClickListener(view -> {
            // The click passes the whole item rather than its data, and is ignored when onClick is
            // null.
            if (onClick != null) {
                onClick.invoke(item);
            }
        });
    }
}
