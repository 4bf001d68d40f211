/*
 * Shows a live TV stream with an ad banner and an embedded web page. onViewCreated wires
 * everything in a fixed order: it subscribes to the view model, builds the alarm and player
 * managers on the view lifecycle, hooks up the banner and the web view, and then asks the view
 * model to load the stream and the ad. Stream results feed PlayerManager. Ad results go to
 * handleAd, which either shows the banner at once or schedules it through the alarm, whose
 * receiver later calls onReceiverAd. Orientation drives full screen: landscape makes the player
 * full screen, and the player's full-screen listener hides the surrounding layout.
 */
package app.ui.livetv;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.androidbrowserhelper.trusted.TwaLauncher;
import com.belmero.whiteflix.R;
import com.belmero.whiteflix.core.custom.widget.LollipopFixedWebView;
import com.belmero.whiteflix.ui.ad.AdPopupManager;
import com.belmero.whiteflix.ui.live.AlarmAdManager;
import com.belmero.whiteflix.ui.live.PlayerManager;

import app.ViewIds;
import app.ad.dao.AdLiveTvDao;
import app.ui.base.BaseFragment;
import app.util.ExtensionsKt;
import app.util.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class LiveTvFragment extends BaseFragment<LiveTvViewModel> {
    /**
     * Holds create(), which returns a new fragment.
     */
    public static final Companion Companion = new Companion(null);
    public final int layoutId;
    /**
     * Built in onViewCreated on the view lifecycle. Its receiver hands delayed ads back to
     * onReceiverAd.
     */
    public AlarmAdManager alarmManager;
    /**
     * Stays null until onViewCreated finds a host activity, so every use checks for null first.
     */
    public PlayerManager playerManager;
    /**
     * Mirrors the last value passed to setHidden. While it is true, onResume releases the
     * orientation lock.
     */
    public boolean isFullScreen;
    /**
     * Maps view ids to the views found by findViewCached. onDestroyView empties it so that views
     * from a destroyed hierarchy are not returned.
     */
    public HashMap viewCache;
    // The launcher of the last banner tap; destroyed on the next tap or with the view.
    public TwaLauncher twaLauncher;

    /**
     * These static helpers are the targets of the lambdas registered in observeViewModel and
     * onViewCreated. Each one forwards to an instance method or to the activity.
     */
    public static final void onAdReceived(LiveTvFragment fragment, AdLiveTvDao ad) {
        fragment.handleAd(ad);
    }

    /**
     * Does nothing when the fragment is detached from an activity.
     */
    public static final void goBack(LiveTvFragment fragment) {
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public static final void handleBannerClick(LiveTvFragment fragment, View view) {
        fragment.onBannerClick(view);
    }

    public static final void notifyReceiverAd(LiveTvFragment fragment, AdLiveTvDao ad) {
        fragment.onReceiverAd(ad);
    }

    /**
     * isFullScreen is passed straight to setGone, so full screen hides constraintLayout around the
     * player.
     */
    public static final void setFullScreenLayout(LiveTvFragment fragment, boolean isFullScreen) {
        ConstraintLayout constraintLayout = (ConstraintLayout) fragment.findViewCached(ViewIds.constraintLayout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "constraintLayout");
        ViewExtensionsKt.setGone(constraintLayout, isFullScreen);
    }

    /**
     * Acts only on imgBanner taps for a current ad whose show time is non-empty. Such a tap is
     * logged as "click_open" once the click time has passed, and otherwise as "click_not_open". If
     * the ad is null or has an empty show time, nothing is logged.
     */
    public final void onBannerClick(View view) {
        if (view.getId() == R.id.imgBanner) {
            AdLiveTvDao ad = (AdLiveTvDao) getViewModel().getAdLiveTvResult().getValue();
            if (ad != null && ad.getShowAdsDateTime().length() > 0) {
                Date now = new Date();
                String dateString = ad.getClickAdsDateTime();
                Intrinsics.checkParameterIsNotNull(dateString, "dateString");
                Date date = null;
                try {
                    // "HH" is the 0–23 hour of the day, as the server sends it. The stored
                    // string must match this layout or parsing fails.
                    date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(dateString);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // A string that fails to parse leaves date at a moment no earlier than now.
                    // now.after(date) is then false, and the tap is logged as "click_not_open".
                    date = new Date();
                }
                // The check is strict: a click time equal to now, to the millisecond, still counts
                // as not yet open.
                if (now.after(date)) {
                    Intrinsics.checkExpressionValueIsNotNull(ad, "it");
                    getViewModel().logAdAction(ad, "click_open");
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
                        String linkUrl = ad.getLinkUrl();
                        Intrinsics.checkParameterIsNotNull(linkUrl, "url");
                        // With no activity or an empty link the tap is still logged as
                        // "click_open", but nothing is launched.
                        if (linkUrl.length() > 0) {
                            Uri uri = Uri.parse(linkUrl);
                            TrustedWebActivityIntentBuilder builder = new TrustedWebActivityIntentBuilder(uri);
                            builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorBlack));
                            Intrinsics.checkExpressionValueIsNotNull(builder, "TrustedWebActivityIntent…rRes(R.color.colorBlack))");
                            builder.buildCustomTabsIntent();
                            if (this.twaLauncher != null) {
                                this.twaLauncher.destroy();
                            }
                            this.twaLauncher = new TwaLauncher(activity);
                            // CCT_FALLBACK_STRATEGY opens the link in a Custom Tab when a Trusted
                            // Web Activity cannot be used.
                            this.twaLauncher.launch(builder, null, null, TwaLauncher.CCT_FALLBACK_STRATEGY);
                        }
                    }
                } else {
                    Intrinsics.checkExpressionValueIsNotNull(ad, "it");
                    getViewModel().logAdAction(ad, "click_not_open");
                }
            }
        }
    }

    /**
     * Makes the banner visible first, then loads the ad's image into it.
     */
    public final void showBanner(AdLiveTvDao ad) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewCached(ViewIds.imgBanner);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "imgBanner");
        ViewExtensionsKt.setVisible(appCompatImageView, true);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) findViewCached(ViewIds.imgBanner);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "imgBanner");
        ViewExtensionsKt.loadImage(appCompatImageView2, ad.getImage(), 1);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkParameterIsNotNull(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        int orientation = configuration.orientation;
        // 2 is ORIENTATION_LANDSCAPE and 1 is ORIENTATION_PORTRAIT. Any other value leaves full
        // screen unchanged, and nothing happens before playerManager exists.
        if (orientation == 2) {
            PlayerManager playerManager = this.playerManager;
            if (playerManager != null) {
                playerManager.applyFullscreen(true);
            }
        } else if (orientation == 1) {
            PlayerManager playerManager2 = this.playerManager;
            if (playerManager2 != null) {
                playerManager2.applyFullscreen(false);
            }
        }
    }

    /**
     * An ad with showAdsStatus is logged as a "view" and shown at once. Any other ad starts the
     * alarm, whose receiver later calls onReceiverAd to do the same. Requires onViewCreated to have set
     * alarmManager.
     */
    public final void handleAd(AdLiveTvDao ad) {
        if (ad.getShowAdsStatus()) {
            onReceiverAd(ad);
            return;
        }
        // The banner stays hidden until the alarm's receiver reaches onReceiverAd, which makes it
        // visible again.
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewCached(ViewIds.imgBanner);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "imgBanner");
        ViewExtensionsKt.setGone(appCompatImageView, true);
        AlarmAdManager alarmAdManager = this.alarmManager;
        if (alarmAdManager != null) {
            alarmAdManager.startAlarm(ad);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("alarmManager");
            throw null;
        }
    }

    public LiveTvFragment() {
        super(Reflection.getOrCreateKotlinClass(LiveTvViewModel.class));
        this.layoutId = R.layout.fragment_live_tv;
    }

    @Override
    public void clearViewCache() {
        HashMap view = this.viewCache;
        if (view != null) {
            view.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // This runs at the start of onViewCreated, before playerManager is built. The null checks
        // skip any stream result that arrives while the player is still null. Otherwise the URL is
        // set before preparePlayer is called.
        ExtensionsKt.observe(this, getViewModel().getLiveTvResult(), liveStream -> {
            Intrinsics.checkParameterIsNotNull(liveStream, "p1");
            PlayerManager playerManager = this.playerManager;
            if (playerManager != null) {
                playerManager.setUrl(liveStream.getUrl());
            }
            PlayerManager playerManager2 = this.playerManager;
            if (playerManager2 != null) {
                playerManager2.preparePlayer();
            }
            return Unit.INSTANCE;
        });
        ExtensionsKt.observe(this, getViewModel().getAdLiveTvResult(), adLiveTv -> {
            Intrinsics.checkParameterIsNotNull(adLiveTv, "p1");
            onAdReceived(LiveTvFragment.this, adLiveTv);
            return Unit.INSTANCE;
        });
    }

    /**
     * This is the shared end of both ad paths: the immediate one from handleAd and the delayed one
     * from the alarm receiver. Every banner shown is therefore logged once as "view".
     */
    public final void onReceiverAd(AdLiveTvDao ad) {
        Log.d(LiveTvFragment.class.getSimpleName(), "onReceiverAd");
        getViewModel().logAdAction(ad, "view");
        showBanner(ad);
    }

    /**
     * A missing cache map is created on first use. While the fragment has no view it returns null
     * without caching. A lookup that finds nothing caches null, so the next call searches again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public boolean consumeBackPress() {
        // in landscape the back press only leaves full screen
        Activity activity = getActivity();
        if (activity != null) {
            Resources resources = activity.getResources();
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null && configuration.orientation == 2) {
                    PlayerManager playerManager = this.playerManager;
                    if (playerManager != null) {
                        playerManager.toggleFullscreen();
                    }
                    // The press is consumed even when playerManager is null.
                    return true;
                }
            }
        }
        // Outside landscape, 1 (SCREEN_ORIENTATION_PORTRAIT) is requested and false is returned,
        // so this fragment does not consume the press.
        Activity activity2 = getActivity();
        if (activity2 != null) {
            activity2.setRequestedOrientation(1);
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Puts the activity back to portrait, drops the cached views of the destroyed hierarchy,
        // and releases the last banner launcher.
        super.onDestroyView();
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(1);
        }
        clearViewCache();
        if (this.twaLauncher != null) {
            this.twaLauncher.destroy();
            this.twaLauncher = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFullScreen) {
            Activity activity = getActivity();
            if (activity != null) {
                // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which lifts the portrait lock so the
                // device can rotate into landscape full screen.
                activity.setRequestedOrientation(-1);
            }
        }
    }


    @Override
    public void setHidden(boolean hidden) {
        // isFullScreen takes the value of `hidden`. True also enables playback and makes this the
        // popup manager's current screen.
        this.isFullScreen = hidden;
        PlayerManager playerManager = this.playerManager;
        if (playerManager != null) {
            // This is skipped during onViewCreated's own setHidden(true) call, which runs before
            // playerManager is built.
            playerManager.setPlaybackEnabled(hidden);
        }
        super.setHidden(hidden);
        if (hidden) {
            AdPopupManager.Companion companion = AdPopupManager.Companion;
            KClass<?> screen = Reflection.getOrCreateKotlinClass(getClass());
            companion.setCurrentScreen(screen);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Subscribing comes before the load calls at the end, so their results reach these
        // observers.
        observeViewModel();
        // playerManager is still null here, so this call only sets isFullScreen and the popup
        // manager's current screen.
        setHidden(true);
        Context context = requireContext();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
        Intrinsics.checkExpressionValueIsNotNull(lifecycle, "viewLifecycleOwner.lifecycle");
        // Tied to the view lifecycle, so a new alarm manager is built for each new view.
        this.alarmManager = new AlarmAdManager(context, lifecycle);
        AlarmAdManager alarmAdManager = this.alarmManager;
        if (alarmAdManager != null) {
            // Delayed ads come back through this receiver and are shown by onReceiverAd.
            alarmAdManager.registerAdReceiver(ad -> {
                Intrinsics.checkParameterIsNotNull(ad, "p1");
                notifyReceiverAd(LiveTvFragment.this, ad);
                return Unit.INSTANCE;
            });
            FragmentActivity hostActivity = getActivity();
            // Without a host activity no PlayerManager is created, and every later use of the
            // player is skipped.
            if (!(hostActivity instanceof Activity)) {
                hostActivity = null;
            }
            if (hostActivity != null) {
                Activity activity = hostActivity;
                PlayerView playerView = (PlayerView) findViewCached(ViewIds.playerView);
                Intrinsics.checkExpressionValueIsNotNull(playerView, "playerView");
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner2, "viewLifecycleOwner");
                Lifecycle lifecycle2 = viewLifecycleOwner2.getLifecycle();
                Intrinsics.checkExpressionValueIsNotNull(lifecycle2, "viewLifecycleOwner.lifecycle");
                this.playerManager = new PlayerManager(activity, playerView, lifecycle2);
                PlayerManager playerManager = this.playerManager;
                if (playerManager != null) {
                    // Whenever the player enters or leaves full screen, the layout around it is
                    // hidden or shown to match.
                    playerManager.setFullscreenListener(isFullscreen -> {
                        boolean isFullscreen2 = isFullscreen.booleanValue();
                        boolean z = isFullscreen2;
                        LiveTvFragment.setFullScreenLayout(LiveTvFragment.this, z);
                        return Unit.INSTANCE;
                    });
                }
                PlayerManager playerManager2 = this.playerManager;
                if (playerManager2 != null) {
                    // When PlayerManager calls this back, the fragment triggers a back press on
                    // the host activity.
                    playerManager2.setReadyCallback(() -> {
                        LiveTvFragment.goBack(LiveTvFragment.this);
                        return Unit.INSTANCE;
                    });
                }
            }
            // Banner taps go to onBannerClick, which checks the view id again.
            AppCompatImageView appCompatImageView = (AppCompatImageView) findViewCached(ViewIds.imgBanner);
            appCompatImageView.setOnClickListener(new ClickListenerAdapter(clickedView -> {
                Intrinsics.checkParameterIsNotNull(clickedView, "p1");
                handleBannerClick(LiveTvFragment.this, clickedView);
                return Unit.INSTANCE;
            }));
            WebView webView = (LollipopFixedWebView) findViewCached(ViewIds.webView);
            Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
            // The client shows the progress bar while a page loads and hides it when the page
            // finishes.
            webView.setWebViewClient(new LiveWebViewClient(this));
            WebView webView2 = (LollipopFixedWebView) findViewCached(ViewIds.webView);
            Intrinsics.checkExpressionValueIsNotNull(webView2, "webView");
            // Scripts may run and may open windows on their own, and multiple windows are
            // supported.
            WebSettings settings = webView2.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
            settings.setJavaScriptEnabled(true);

            WebView webView3 = (LollipopFixedWebView) findViewCached(ViewIds.webView);
            Intrinsics.checkExpressionValueIsNotNull(webView3, "webView");
            WebSettings settings3 = webView3.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings3, "webView.settings");
            settings3.setJavaScriptCanOpenWindowsAutomatically(true);

            WebView webView4 = (LollipopFixedWebView) findViewCached(ViewIds.webView);
            Intrinsics.checkExpressionValueIsNotNull(webView4, "webView");
            WebSettings settings4 = webView4.getSettings();
            settings4.setSupportMultipleWindows(true);


            ((LollipopFixedWebView) findViewCached(ViewIds.webView)).loadUrl("https://charts.example/list-chart/export/chart.php");

            // Results from these two loads arrive through the observers set up in
            // observeViewModel.
            getViewModel().loadLiveTv();
            getViewModel().loadAdLiveTv();
            return;
        }
        // A newly constructed object is never null, so this branch is not reached after the
        // assignment above.
        Intrinsics.throwUninitializedPropertyAccessException("alarmManager");
        throw null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns a new fragment with no arguments.
         */
        public final LiveTvFragment create() {
            return new LiveTvFragment();
        }
    }

}
