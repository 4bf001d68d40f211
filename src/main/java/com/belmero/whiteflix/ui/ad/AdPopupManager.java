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

import g.f.a.b.p1.c0;

import j.o.m_2;
import j.o.v;
import j.q.a.a;

import n.p_2;
import n.w.b.l_2;
import n.w.c.f;
import n.w.c.h;
import n.w.c.i_2;
import n.w.c.o_2;
import n.y.c;
import n.y.d_2;

/**
 * Shows a popup ad when a countdown runs out. The countdown state is static, so it is shared by
 * every instance and carries over when a new manager is created.
 */
public final class AdPopupManager implements m_2 {
    public static final Companion Companion = new Companion(null);
    /**
     * getScreenName maps this screen class to the page key compared against AdDao.page.
     */
    public static c<Object> currentScreen = c0.f(Companion);
    public static boolean countdownRunning;
    public static boolean countdownStarted;
    /**
     * Updated on every tick, so a stopped countdown resumes from what was left.
     */
    public static long remainingMillis;
    public boolean active;
    public final Context context;
    public CountDownTimer countdownTimer;
    public l_2<? super AdDao, p_2> onCloseListener;
    public l_2<? super AdDao, p_2> onNextListener;
    public BroadcastReceiver receiver;

    public static final class Companion {
        public Companion(f marker) {
        }

        public final c<Object> getCurrentScreen() {
            return AdPopupManager.currentScreen;
        }

        public final void setCurrentScreen(c<Object> kClass) {
            if (kClass == null) {
                i_2.a("<set-?>");
                throw null;
            }
            AdPopupManager.currentScreen = kClass;
        }

        public final void setRemainingMillis(long j) {
            AdPopupManager.remainingMillis = j;
        }

        /**
         * Returns "" for any unmatched screen, so no ad page can match there. Two classes map to
         * "movies_detail" and two to "movies".
         */
        public final String getScreenName() {
            c<Object> kClass = AdPopupManager.currentScreen;
            if (i_2.a(kClass, o_2.a(HomeFragment.class))) {
                return "home";
            }
            if (i_2.a(kClass, o_2.a(SearchFragmentHolder.SEARCH))) {
                return "search";
            }
            if (i_2.a(kClass, o_2.a(LiveTvFragment.class))) {
                return "live_tv";
            }
            if (i_2.a(kClass, o_2.a(DownloadMoviesFragment.class))) {
                return "download";
            }
            if (i_2.a(kClass, o_2.a(MoreFragment.class))) {
                return "more_tab";
            }
            if (i_2.a(kClass, o_2.a(MoviesInfoFragment.class)) || i_2.a(kClass, o_2.a(MoviesFragment.class))) {
                return "movies_detail";
            }
            if (i_2.a(kClass, o_2.a(HomeTabsFragment.class)) || i_2.a(kClass, o_2.a(MoviesPageFragment.class))) {
                return "movies";
            }
            if (i_2.a(kClass, o_2.a(MyListFragment.class))) {
                return "my_list";
            }
            if (i_2.a(kClass, o_2.a(PlayerFragment.class))) {
                return "player";
            }
            return "";
        }

        public final void setCountdownRunning(boolean z) {
            AdPopupManager.countdownRunning = z;
        }
    }

    private static final class SearchFragmentHolder {
        static final Class<?> SEARCH = app.search.ui.SearchFragment.class;
    }

    public AdPopupManager(Context context) {
        if (context == null) {
            i_2.a("context");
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

    @v(j.o.i_2.a.ON_START)
    private final void onStart() {
        // While inactive, start and stop do nothing, and the receiver is never registered.
        if (this.active) {
            BroadcastReceiver broadcastReceiver = this.receiver;
            if (broadcastReceiver != null) {
                // The receiver must be registered before the timer finishes, or its main_ad
                // broadcast has no listener.
                a.a(this.context).a(broadcastReceiver, new IntentFilter("whiteflix.intent.action.main_ad"));
            }
            // The full 120000 ms (2 minutes) applies only on the first start. Later starts resume
            // from remainingMillis; for example, a stop at 45000 ms left resumes at 45000. If the
            // countdown already finished, countdownRunning is false and no timer starts.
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

    @v(j.o.i_2.a.ON_STOP)
    private final void onStop() {
        // Only the timer is cancelled. remainingMillis keeps the last tick value for the next
        // onStart.
        if (this.active) {
            BroadcastReceiver broadcastReceiver = this.receiver;
            if (broadcastReceiver != null) {
                a.a(this.context).a(broadcastReceiver);
            }
            String simpleName = AdPopupManager.class.getSimpleName();
            Log.d(simpleName, "stopCountdownAd " + this.countdownTimer);
            CountDownTimer countDownTimer = this.countdownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            this.countdownTimer = null;
        }
    }

    /**
     * The listeners are stored even when the dialog is not shown.
     */
    public final void showAd(Context context, AdDao data, l_2<? super AdDao, p_2> closeListener, l_2<? super AdDao, p_2> nextListener) {
        if (context == null) {
            i_2.a("context");
            throw null;
        }
        if (data == null) {
            i_2.a("data");
            throw null;
        }
        this.onCloseListener = closeListener;
        this.onNextListener = nextListener;
        // The dialog is only shown when the ad targets the screen currently visible.
        if (data.status && i_2.a((Object) Companion.getScreenName(), (Object) data.page)) {
            // Each wrapper checks that its argument is non-null and passes it to the matching
            // method on this manager.
            final class NextListenerReference extends h implements l_2 {
                public NextListenerReference(AdPopupManager manager) {
                    super(1, manager);
                }

                @Override
                public Object a(Object o) {
                    AdDao adDao = (AdDao) o;
                    if (adDao == null) {
                        i_2.a("p1");
                        throw null;
                    }
                    ((AdPopupManager) f_3).onDialogAdNextListener(adDao);
                    return p_2.a;
                }

                @Override
                public final String c() {
                    return "onDialogAdNextListener";
                }

                @Override
                public final d_2 d() {
                    return o_2.a(AdPopupManager.class);
                }

                @Override
                public final String e() {
                    return "onDialogAdNextListener(Lcom/belmero/whiteflix/source/model/ad/AdDao;)V";
                }
            }
            final class CloseListenerReference extends h implements l_2 {
                public CloseListenerReference(AdPopupManager manager) {
                    super(1, manager);
                }

                @Override
                public Object a(Object o) {
                    AdDao adDao = (AdDao) o;
                    if (adDao == null) {
                        i_2.a("p1");
                        throw null;
                    }
                    ((AdPopupManager) f_3).onDialogAdCloseListener(adDao);
                    return p_2.a;
                }

                @Override
                public final String c() {
                    return "onDialogAdCloseListener";
                }

                @Override
                public final d_2 d() {
                    return o_2.a(AdPopupManager.class);
                }

                @Override
                public final String e() {
                    return "onDialogAdCloseListener(Lcom/belmero/whiteflix/source/model/ad/AdDao;)V";
                }
            }
            new AdDialog(context, data, new NextListenerReference(this), new CloseListenerReference(this)).show();
            return;
        }
        // The ad is not shown here, so the next one is scheduled at once. nextAdsDuration is in
        // seconds; for example, 30 becomes 30000 ms.
        startCountdown(data.nextAds, data.nextAdsDuration * ((long) 1000));
    }

    /**
     * The next countdown is scheduled before the caller's listener runs.
     */
    public final void onDialogAdNextListener(AdDao adDao) {
        startCountdown(adDao.nextAds, adDao.nextAdsDuration * ((long) 1000));
        l_2<? super AdDao, p_2> listener = this.onNextListener;
        if (listener != null) {
            listener.a(adDao);
        }
    }

    public final void onDialogAdCloseListener(AdDao adDao) {
        startCountdown(adDao.nextAds, adDao.nextAdsDuration * ((long) 1000));
        l_2<? super AdDao, p_2> listener = this.onCloseListener;
        if (listener != null) {
            listener.a(adDao);
        }
    }

    /**
     * callback runs whenever a main_ad broadcast arrives. The receiver is only registered at the
     * next onStart, and only if active.
     */
    public final void observeLifecycle(n.w.b.a<p_2> callback, j.o.i_2 lifecycle) {
        if (lifecycle == null) {
            i_2.a("lifecycle");
            throw null;
        }
        lifecycle.a(this);
        this.receiver = new MainAdReceiver(callback);
    }

    /**
     * z and j are stored even when no timer starts, so onStart reuses them.
     */
    public final void startCountdown(boolean z, long j) {
        countdownRunning = z;
        remainingMillis = j;
        if (z) {
            String simpleName = AdPopupManager.class.getSimpleName();
            Log.d(simpleName, "restartCountdownAd " + j);
            // Ticks every 1000 ms to keep remainingMillis current. On finish it clears the running
            // flag and broadcasts main_ad.
            this.countdownTimer = new CountDownTimer(j, 1000L) {
                @Override
                public void onFinish() {
                    String simpleName = AdPopupManager.class.getSimpleName();
                    Log.d(simpleName, "finnish");
                    AdPopupManager.Companion.setCountdownRunning(false);
                    a.a(AdPopupManager.this.getContext()).a(new Intent("whiteflix.intent.action.main_ad"));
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

    /**
     * The next onStart begins a fresh 120000 ms countdown.
     */
    public final void resetCountdown() {
        countdownStarted = false;
    }
}
