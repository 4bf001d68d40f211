/*
 * Schedules popup ads. A countdown timer runs, and when it finishes, a local broadcast makes
 * MainAdReceiver invoke the callback given to observeLifecycle. showAd then shows an AdDialog or,
 * failing the screen and status check, schedules the next countdown. The countdown state and the
 * current screen are static, so every instance shares them and they outlive any one screen. Call
 * observeLifecycle to attach the receiver and lifecycle hooks, and call setActive(true) for those
 * hooks to act. onStart registers the receiver and resumes the countdown; onStop unregisters it
 * and cancels the timer.
 */
package com.belmero.whiteflix.ui.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.util.Log;

import app.ad.dao.AdDao;
import movies.download.DownloadMoviesFragment;
import com.belmero.whiteflix.ui.home.HomeFragment;
import app.ui.livetv.LiveTvFragment;
import app.more.MoreFragment;
import app.home.movies.HomeTabsFragment;
import app.home.movies.MoviesPageFragment;
import app.movies.info.MoviesFragment;
import app.movies.info.MoviesInfoFragment;
import com.belmero.whiteflix.ui.mylist.MyListFragment;
import app.ui.player.movie.PlayerFragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public final class AdPopupManager implements LifecycleObserver {
    public static final Companion Companion = new Companion(null);
    /**
     * Starts as the Companion class, which matches no branch in getScreenName, so the screen name
     * is an empty string until setCurrentScreen is called.
     */
    public static KClass<?> currentScreen = Reflection.getOrCreateKotlinClass(Companion.class);
    /**
     * countdownRunning tells onStart whether to build a timer. countdownStarted limits the first
     * two-minute countdown to once per class load. remainingMillis is updated on every tick, so a
     * stopped countdown can resume where it left off.
     */
    public static boolean countdownRunning;
    public static boolean countdownStarted;
    public static long remainingMillis;
    /**
     * The lifecycle hooks do nothing while this is false.
     */
    public boolean active;
    public final Context context;
    /**
     * The timer owned by this instance; onStop cancels it and sets it to null.
     */
    public CountDownTimer countdownTimer;
    /**
     * Both listeners are replaced on every showAd call. Each runs only after the matching dialog
     * callback has restarted the countdown.
     */
    public Function1<? super AdDao, Unit> onCloseListener;
    public Function1<? super AdDao, Unit> onNextListener;
    /**
     * Built by observeLifecycle and registered only between onStart and onStop, so the finish
     * broadcast reaches the callback only while the owner is started.
     */
    public BroadcastReceiver receiver;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final KClass<?> getCurrentScreen() {
            return AdPopupManager.currentScreen;
        }

        public final void setCurrentScreen(KClass<?> kClass) {
            if (kClass == null) {
                Intrinsics.checkNotNullParameter(kClass, "<set-?>");
                throw null;
            }
            AdPopupManager.currentScreen = kClass;
        }

        public final void setRemainingMillis(long j) {
            AdPopupManager.remainingMillis = j;
        }

        /**
         * Maps the current screen class to the page key that showAd compares with AdDao.page.
         * MoviesInfoFragment and MoviesFragment both give movies_detail, and HomeTabsFragment and
         * MoviesPageFragment both give movies. Any class not listed gives an empty string.
         */
        public final String getScreenName() {
            KClass<?> kClass = AdPopupManager.currentScreen;
            if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(HomeFragment.class))) {
                return "home";
            }
            if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(SearchFragmentHolder.SEARCH))) {
                return "search";
            }
            if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LiveTvFragment.class))) {
                return "live_tv";
            }
            if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(DownloadMoviesFragment.class))) {
                return "download";
            }
            if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(MoreFragment.class))) {
                return "more_tab";
            }
            if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(MoviesInfoFragment.class)) || Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(MoviesFragment.class))) {
                return "movies_detail";
            }
            if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(HomeTabsFragment.class)) || Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(MoviesPageFragment.class))) {
                return "movies";
            }
            if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(MyListFragment.class))) {
                return "my_list";
            }
            if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(PlayerFragment.class))) {
                return "player";
            }
            return "";
        }

        public final void setCountdownRunning(boolean z) {
            AdPopupManager.countdownRunning = z;
        }
    }

    /**
     * Keeps the search fragment's class for the search branch of getScreenName.
     */
    private static final class SearchFragmentHolder {
        static final Class<?> SEARCH = app.search.ui.SearchFragment.class;
    }

    public AdPopupManager(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setActive(boolean z) {
        this.active = z;
    }

    /**
     * Registers for the same action that the timer's onFinish broadcasts, then resumes the
     * countdown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onStart() {
        if (this.active) {
            BroadcastReceiver broadcastReceiver = this.receiver;
            if (broadcastReceiver != null) {
                LocalBroadcastManager.getInstance(this.context).registerReceiver(broadcastReceiver, new IntentFilter("whiteflix.intent.action.main_ad"));
            }
            // countdownStarted is static, so only the first start after the class loads sets
            // 120000 ms, which is two minutes. Later starts reuse the saved running flag and
            // remainingMillis. If the last countdown already finished, countdownRunning is false
            // and startCountdown builds no timer.
            if (!countdownStarted) {
                String simpleName = AdPopupManager.class.getSimpleName();
                Log.d(simpleName, "startCountdownAd");
                countdownStarted = true;
                remainingMillis = 120000;
                countdownRunning = true;
            }
            startCountdown(countdownRunning, remainingMillis);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onStop() {
        if (this.active) {
            BroadcastReceiver broadcastReceiver = this.receiver;
            if (broadcastReceiver != null) {
                LocalBroadcastManager.getInstance(this.context).unregisterReceiver(broadcastReceiver);
            }
            String simpleName = AdPopupManager.class.getSimpleName();
            Log.d(simpleName, "stopCountdownAd " + this.countdownTimer);
            // Cancelling and clearing the timer keeps onFinish from firing while stopped, and
            // remainingMillis keeps the last tick value. Example: a stop 45 seconds into a 120000
            // ms countdown leaves about 75000, and the next start counts down from there.
            CountDownTimer countDownTimer = this.countdownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            this.countdownTimer = null;
        }
    }

    /**
     * Both listeners are stored before the check, so they are replaced even when no dialog is
     * shown.
     */
    public final void showAd(Context context, AdDao data, Function1<? super AdDao, Unit> closeListener, Function1<? super AdDao, Unit> nextListener) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (data == null) {
            Intrinsics.checkNotNullParameter(data, "data");
            throw null;
        }
        this.onCloseListener = closeListener;
        this.onNextListener = nextListener;
        // The dialog is only shown when the ad targets the screen currently visible.
        if (data.status && Intrinsics.areEqual((Object) Companion.getScreenName(), (Object) data.page)) {
            // The two FunctionReference classes wrap onDialogAdNextListener and
            // onDialogAdCloseListener as Function1 values bound to this manager. invoke casts the
            // argument to AdDao, rejects null and forwards it. getName, getOwner and getSignature
            // describe the wrapped method for Kotlin reflection.
            final class NextListenerReference extends FunctionReference implements Function1 {
                public NextListenerReference(AdPopupManager manager) {
                    super(1, manager);
                }

                @Override
                public Object invoke(Object o) {
                    AdDao adDao = (AdDao) o;
                    if (adDao == null) {
                        Intrinsics.checkNotNullParameter(adDao, "p1");
                        throw null;
                    }
                    ((AdPopupManager) receiver).onDialogAdNextListener(adDao);
                    return Unit.INSTANCE;
                }

                @Override
                public final String getName() {
                    return "onDialogAdNextListener";
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(AdPopupManager.class);
                }

                @Override
                public final String getSignature() {
                    return "onDialogAdNextListener(Lcom/belmero/whiteflix/source/model/ad/AdDao;)V";
                }
            }
            final class CloseListenerReference extends FunctionReference implements Function1 {
                public CloseListenerReference(AdPopupManager manager) {
                    super(1, manager);
                }

                @Override
                public Object invoke(Object o) {
                    AdDao adDao = (AdDao) o;
                    if (adDao == null) {
                        Intrinsics.checkNotNullParameter(adDao, "p1");
                        throw null;
                    }
                    ((AdPopupManager) receiver).onDialogAdCloseListener(adDao);
                    return Unit.INSTANCE;
                }

                @Override
                public final String getName() {
                    return "onDialogAdCloseListener";
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(AdPopupManager.class);
                }

                @Override
                public final String getSignature() {
                    return "onDialogAdCloseListener(Lcom/belmero/whiteflix/source/model/ad/AdDao;)V";
                }
            }
            // When the dialog is shown, this method does not touch the countdown; restarting it is
            // left to the two dialog callbacks.
            new AdDialog(context, data, new NextListenerReference(this), new CloseListenerReference(this)).show();
            return;
        }
        // An ad that is off, or meant for another screen, schedules the next countdown at once.
        // nextAdsDuration is in seconds, so 30 gives 30000 ms, and nextAds false leaves no timer
        // running.
        startCountdown(data.nextAds, data.nextAdsDuration * ((long) 1000));
    }

    /**
     * Both dialog callbacks restart the countdown from the ad's own settings before calling the
     * caller's listener, so that listener already sees countdownRunning and remainingMillis
     * updated.
     */
    public final void onDialogAdNextListener(AdDao adDao) {
        startCountdown(adDao.nextAds, adDao.nextAdsDuration * ((long) 1000));
        Function1<? super AdDao, Unit> listener = this.onNextListener;
        if (listener != null) {
            listener.invoke(adDao);
        }
    }

    public final void onDialogAdCloseListener(AdDao adDao) {
        startCountdown(adDao.nextAds, adDao.nextAdsDuration * ((long) 1000));
        Function1<? super AdDao, Unit> listener = this.onCloseListener;
        if (listener != null) {
            listener.invoke(adDao);
        }
    }

    /**
     * Adds this manager as an observer, then builds the receiver around callback. callback may be
     * null, and MainAdReceiver then ignores the broadcast.
     */
    public final void observeLifecycle(Function0<Unit> callback, Lifecycle lifecycle) {
        if (lifecycle == null) {
            Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
            throw null;
        }
        lifecycle.addObserver(this);
        this.receiver = new MainAdReceiver(callback);
    }

    /**
     * The flag and duration go into the static fields first, so onStart can resume them later.
     * With z true, a new timer ticks each second, saving the time left on every tick; on finish it
     * clears countdownRunning and broadcasts the action to the receiver registered in onStart.
     * With z false, no timer is built.
     */
    public final void startCountdown(boolean z, long j) {
        countdownRunning = z;
        remainingMillis = j;
        if (z) {
            String simpleName = AdPopupManager.class.getSimpleName();
            Log.d(simpleName, "restartCountdownAd " + j);
            this.countdownTimer = new CountDownTimer(j, 1000L) {
                @Override
                public void onFinish() {
                    String simpleName = AdPopupManager.class.getSimpleName();
                    Log.d(simpleName, "finnish");
                    AdPopupManager.Companion.setCountdownRunning(false);
                    LocalBroadcastManager.getInstance(AdPopupManager.this.getContext()).sendBroadcast(new Intent("whiteflix.intent.action.main_ad"));
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    AdPopupManager.Companion.setRemainingMillis(millisUntilFinished);
                }
            }.start();
            return;
        }
        countdownRunning = false;
    }
}
