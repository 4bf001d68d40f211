/*
 * Main screen with a bottom navigation bar over tabbed fragments, and the target of the app's
 * internal intents. onPrepare sets up the window, the navigation listeners and a TabPagerAdapter,
 * then feeds the launch intent to onNewIntent, so launch and later intents take one path.
 * onNewIntent handles three actions: an email-verification page, a tab choice, and a movie detail.
 * The movie detail action selects a tab and hands a ContentReference to a lazily resolved
 * MoviesViewModel. That view model's page LiveData also drives the selected navigation item, and
 * findCachedView memoizes view lookups by id.
 */
package com.belmero.whiteflix.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belmero.whiteflix.R;
import com.belmero.whiteflix.core.custom.widget.WindowInsetsFrameLayout;

import app.ViewIds;
import app.ui.base.BaseActivity;
import app.tab.switcher.TabPagerAdapter;
import app.session.dao.AccountSession;
import app.movies.ContentReference;
import app.ui.main.HomeViewModel;
import app.ui.main.MainTabListener;
import app.ui.main.MainTabReselectListener;
import app.ui.main.MoviesViewModel;
import app.util.ExtensionsKt;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import com.google.androidbrowserhelper.trusted.TwaLauncher;

import kotlin.LazyKt;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MainActivity extends BaseActivity<HomeViewModel> {

    /**
     * Set in the constructor to the activity_main layout and returned by getLayoutResId for the
     * base class.
     */
    public final int layoutResId;
    /**
     * Resolves the MoviesViewModel on its first getValue call, separate from the HomeViewModel
     * class handed to BaseActivity.
     */
    public final Lazy viewModel$delegate;
    /**
     * Maps view id to View; created on first use by findCachedView.
     */
    public HashMap cachedViews;
    /**
     * Set in onPrepare; getFragmentStateManager throws if it is read before that.
     */
    public TabPagerAdapter fragmentStateManager;

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        // Color 0 is fully transparent, so content can draw behind the status bar.
        window.setStatusBarColor(0);
        ((BottomNavigationView) findCachedView(ViewIds.navBottom)).setOnNavigationItemSelectedListener(new MainTabReselectListener(this));
        ((BottomNavigationView) findCachedView(ViewIds.navBottom)).setOnNavigationItemReselectedListener(new MainTabListener(this));
        WindowInsetsFrameLayout containerLayout = (WindowInsetsFrameLayout) findCachedView(ViewIds.fragmentContainer);
        Intrinsics.checkExpressionValueIsNotNull(containerLayout, "fragmentContainer");
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        fragmentStateManager = new TabPagerAdapter(containerLayout, fragmentManager);
        // Only a fresh start selects tab 0; a recreated activity skips this so its tab is not
        // reset.
        if (savedInstanceState == null) {
            TabPagerAdapter fStateManager = fragmentStateManager;
            if (fStateManager != null) {
                fStateManager.selectTab(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentStateManager");
                throw null;
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            // Routing the launch intent here means the actions below work whether MainActivity is
            // started fresh or is already running.
            onNewIntent(intent);
        }
        getBaseDelegate().initialize(true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "whiteflix.intent.action.web_verify":
                    int code = intent.getIntExtra("code", -1);
                    // Only code 302 opens the page; a missing extra gives -1 and does nothing.
                    if (code == 302) {
                        String endpoint = "https://streaming.example/" + "mobile_redirect/verify_email/";
                        // The page URL is the fixed endpoint followed by the current user's id.
                        String url = endpoint + AccountSession.companion.getInstance().getUserId();
                        if (url == null) {
                            Intrinsics.checkNotNullParameter(url, "url");
                            throw null;
                        }
                        if (url.length() > 0) {
                            Uri uri = Uri.parse(url);
                            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(url)");
                            TrustedWebActivityIntentBuilder intentTransparent = new TrustedWebActivityIntentBuilder(uri);
                            intentTransparent.setToolbarColor(ContextCompat.getColor(this, R.color.colorBlack));
                            Intrinsics.checkExpressionValueIsNotNull(intentTransparent, "TrustedWebActivityIntent\u2026rRes(R.color.colorBlack))");
                            TwaLauncher helper = new TwaLauncher(this);
                            // Shown as a Trusted Web Activity with a black toolbar, or through the
                            // library's Custom Tabs fallback.
                            helper.launch(intentTransparent, null, null, TwaLauncher.CCT_FALLBACK_STRATEGY);
                        }
                    }
                    break;
                case "whiteflix.intent.action.main_menu":
                    // -1 means there was no menuId extra, and the selected item is left unchanged.
                    int menuId = intent.getIntExtra("menuId", -1);
                    if (menuId != -1) {
                        BottomNavigationView navBottom = (BottomNavigationView) findCachedView(ViewIds.navBottom);
                        Intrinsics.checkExpressionValueIsNotNull(navBottom, "navBottom");
                        navBottom.setSelectedItemId(menuId);
                    }
                    break;
                case "whiteflix.intent.action.movies_detail":
                    int menuDetailId = intent.getIntExtra("menuId", -1);
                    // MessageReceivedActivity sends R.id.navHome here, so a movie link lands on
                    // the home tab before its details are set.
                    if (menuDetailId != -1) {
                        BottomNavigationView navBottom = (BottomNavigationView) findCachedView(ViewIds.navBottom);
                        Intrinsics.checkExpressionValueIsNotNull(navBottom, "navBottom");
                        navBottom.setSelectedItemId(menuDetailId);
                    }
                    ContentReference contentReference = intent.getParcelableExtra("movieInfo");
                    if (contentReference != null) {
                        // First use resolves the view model through MoviesDetailResolver.
                        MoviesViewModel viewModel = (MoviesViewModel) viewModel$delegate.getValue();
                        viewModel.setMoviesInfo(contentReference);
                    }
                    break;
            }
        }
    }

    @Override
    public void observeMenuSelection() {
        super.observeMenuSelection();
        // Keeps the bottom navigation in sync with the page chosen in the view model
        final class MenuSelectionObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The LiveData value is a menu item id, passed straight to the navigation bar, not
                // a tab index.
                int intValue = ((Number) o).intValue();
                BottomNavigationView navBottom = (BottomNavigationView) MainActivity.this.findCachedView(ViewIds.navBottom);
                Intrinsics.checkExpressionValueIsNotNull(navBottom, "navBottom");
                navBottom.setSelectedItemId(intValue);
                return Unit.INSTANCE;
            }

            public MenuSelectionObserver() {
                super(1);
            }
        }
        // Observes with this activity as lifecycle owner.
        ExtensionsKt.observe(this, ((MoviesViewModel) viewModel$delegate.getValue()).getPageLiveData(), new MenuSelectionObserver());
    }

    @Override
    public int getLayoutResId() {
        return layoutResId;
    }

    /**
     * Maps a bottom navigation item to its tab position, from navHome at 0 through navMore at 4,
     * with -1 for any other item; e.g. navLiveTv gives 2.
     */
    public final int tabIndexFor(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navHome:
                return 0;
            case R.id.navSearch:
                return 1;
            case R.id.navLiveTv:
                return 2;
            case R.id.navDownload:
                return 3;
            case R.id.navMore:
                return 4;
            default:
                return -1;
        }
    }

    public View findCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        // A miss runs findViewById once and stores the result; an id not in the layout stores
        // null, so it is looked up again on the next call.
        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }
        return view;
    }


    @Override
    public void onDestroy() {
        // Releases the base delegate before the superclass tears the activity down.
        getBaseDelegate().release();
        super.onDestroy();
    }

    public MainActivity() {
        super(Reflection.getOrCreateKotlinClass(HomeViewModel.class));
        this.layoutResId = R.layout.activity_main;
        // No qualifier or parameters, so the view model is resolved by its class alone.
        this.viewModel$delegate = LazyKt.lazy(new MoviesDetailResolver(this, null, null));
    }

    /**
     * Static entry point to tabIndexFor for code that holds a MainActivity, e.g. navSearch yields
     * 1.
     */
    public static final int onNavItemSelected(MainActivity $this, MenuItem item) {
        return $this.tabIndexFor(item);
    }

    /**
     * Same guard as in onPrepare: throws if onPrepare has not yet created the adapter.
     */
    public static final TabPagerAdapter getFragmentStateManager(MainActivity $this) {
        TabPagerAdapter result = $this.fragmentStateManager;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentStateManager");
        throw null;
    }

}
