/*
 * Shows one episode row. The constructor inflates R.layout.view_movies_episode and hands the photo
 * view to ImageLoader once. bind fills the title, date, description, key icon and thumbnail from
 * the episode's MoviesPreviewItem, attaches three callbacks and sets the download icon from
 * data.download. Item clicks are taken on viewForeground, while the download and share icons carry
 * listeners of their own. Every child view comes through getCachedView, which remembers found
 * views in viewCache.
 */
package app.ui.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.download.dao.DownloadState;
import app.movies.item.EpisodeItem;
import app.movies.item.MoviesPreviewItem;

import com.belmero.whiteflix.R;

import app.ViewIds;
import app.util.ImageLoader;
import app.util.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MovieEpisodeView extends FrameLayout {
    public HashMap viewCache;
    public MovieEpisodeView(Context context) {
        // 6 sets bits 2 and 4, so the full constructor gets a null attribute set and default style
        // 0.
        this(context, null, 0, 6);
    }

    public MovieEpisodeView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // Bit 2 of defaultsMask selects no attribute set, bit 4 the default style 0
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        ViewExtensionsKt.inflate(this, R.layout.view_movies_episode, true);

        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );

        // This lookup comes after inflation, when the layout's imgPhoto exists.
        AppCompatImageView imgPhoto = (AppCompatImageView) getCachedView(ViewIds.imgPhoto);

        ImageLoader.INSTANCE.load(context, 3.4f, 6, imgPhoto);
    }

    public final void bind(
            EpisodeItem episodeItem,
            Function1<? super EpisodeItem, Unit> onItemClick,
            Function1<? super EpisodeItem, Unit> onDownload,
            Function1<? super EpisodeItem, Unit> onShare
    ) {
        MoviesPreviewItem data = episodeItem.data;

        AppCompatTextView textTitle = (AppCompatTextView) getCachedView(ViewIds.textTitle);
        textTitle.setText(data.title);

        AppCompatTextView textDate = (AppCompatTextView) getCachedView(ViewIds.textDate);
        textDate.setText(data.timeVod);

        AppCompatTextView textDescription = (AppCompatTextView) getCachedView(ViewIds.textDescription);
        textDescription.setText(data.detail);

        AppCompatImageView imgKey = (AppCompatImageView) getCachedView(ViewIds.imgKey);
        ViewExtensionsKt.setVisible(imgKey, !data.moviePremium);

        AppCompatImageView imgPhoto = (AppCompatImageView) getCachedView(ViewIds.imgPhoto);
        ViewExtensionsKt.loadImage(imgPhoto, data.thumbnail, 1);

        // Each bind replaces all three listeners, and they capture this call's item and data, so a
        // reused row reports its current episode.
        getCachedView(ViewIds.viewForeground).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(onItemClick != null) onItemClick.invoke(episodeItem);
            }
        });
        ((AppCompatImageView)getCachedView(ViewIds.imageDownload)).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // This check matches the enabled state set below, so onDownload runs only for the
                // SERVER state and never for a LOCAL episode.
                if(data.download == DownloadState.SERVER.code) {
                    if(onDownload != null) onDownload.invoke(episodeItem);
                }
            }
        });
        ((AppCompatImageView)getCachedView(ViewIds.imageShare)).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(onShare != null) onShare.invoke(episodeItem);
            }
        });

        // LOCAL shows the device icon and SERVER the download icon. Null or any other code hides
        // whatever icon the view showed before, possibly from an earlier item.
        Integer download = data.download;

        // -1 keeps the current download icon
        int imageDownloadResId = -1;

        // For example, a LOCAL episode gets ic_all_device_white and is shown but disabled, while a
        // SERVER episode gets ic_all_download_white and is enabled.
        if(download != null && download == DownloadState.LOCAL.code) {
            imageDownloadResId = R.drawable.ic_all_device_white;
        } else if(download != null && download == DownloadState.SERVER.code) {
            imageDownloadResId = R.drawable.ic_all_download_white;
        }

        AppCompatImageView imageDownload = (AppCompatImageView) getCachedView(ViewIds.imageDownload);
        // Only a SERVER episode is enabled, so only a downloadable episode reacts as a button.
        imageDownload.setEnabled(download != null && download == DownloadState.SERVER.code);
        ViewExtensionsKt.setVisible(imageDownload, imageDownloadResId != -1);

        // Skipping this when the value is -1 avoids passing -1 as a resource id while the icon is
        // hidden.
        if(imageDownloadResId != -1) {
            ((AppCompatImageView) getCachedView(ViewIds.imageDownload))
                    .setImageResource(imageDownloadResId);
        }
    }

    public View getCachedView(int resId) {
        if (this.viewCache == null) this.viewCache = new HashMap();

        View view = (View) this.viewCache.get(resId);

        // A null result is stored but reads back as a miss, so an id missing from the layout is
        // searched again on every call.
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }

        return view;
    }
}
