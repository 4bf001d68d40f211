/*
 * Hosts one bottom navigation tab. On first view creation it adds the tab's root screen to
 * frameHolder, and showFragment stacks later screens above it on the child back stack. The tab
 * comes from the "tab" argument, which Companion.newInstance stores as an enum ordinal.
 * Reselection, back presses and visibility changes go to whichever child frameHolder currently
 * holds, when that child implements the matching interface.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belmero.whiteflix.R;

import app.ui.base.BaseFragment;
import app.tab.switcher.TabSwitcher;
import app.data.model.MainTab;
import movies.download.DownloadMoviesFragment;
import com.belmero.whiteflix.ui.home.HomeFragment;
import app.ui.livetv.LiveTvFragment;
import app.more.MoreFragment;
import app.search.ui.SearchFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainTabsFragment
extends Fragment
implements TabSwitcher,
BackPressHandler,
BottomNavigationView.OnNavigationItemReselectedListener {
    /**
     * Factory holder; newInstance is the way the "tab" argument gets set.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Not assigned in this class; clearViewCache tolerates null.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_holder, group, false);
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        // The child in frameHolder is found by id, so after showFragment this is the latest screen
        // added.
        Fragment fragment = this.getChildFragmentManager().findFragmentById(R.id.frameHolder);
        // Children that do not implement the listener ignore reselection.
        BottomNavigationView.OnNavigationItemReselectedListener listener = fragment instanceof BottomNavigationView.OnNavigationItemReselectedListener ? (BottomNavigationView.OnNavigationItemReselectedListener) fragment : null;
        if (listener != null) {
            listener.onNavigationItemReselected(item);
        }
    }

    /**
     * With one back stack entry, the top entry is popped here. With none or from two entries on,
     * the activity's back handling takes over. A missing fragment manager counts as zero entries.
     */
    @Override
    public void clear() {
        FragmentManager fragmentManager = this.getChildFragmentManager();
        int size;
        if (fragmentManager != null) {
            size = fragmentManager.getBackStackEntryCount();
        } else {
            size = 0;
        }
        if (size == 1) {
            FragmentManager manager = this.getChildFragmentManager();
            if (manager != null) {
                // Pops the top back stack entry.
                manager.popBackStack();
            }
        } else {
            // getActivity is null once the fragment is detached, and the back press is then
            // dropped.
            ComponentActivity activity = this.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public boolean consumeBackPress() {
        Fragment fragment = this.getChildFragmentManager().findFragmentById(R.id.frameHolder);
        BackPressHandler handler = fragment instanceof BackPressHandler ? (BackPressHandler) fragment : null;
        // With no handling child, false is returned so the caller handles the back press.
        return handler != null ? handler.consumeBackPress() : false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied once the view is gone.
        this.clearViewCache();
    }

    public void onParentVisibilityChanged(boolean visible) {
        Fragment fragment = this.getChildFragmentManager().findFragmentById(R.id.frameHolder);
        // A child without TabVisibilityListener gets no update.
        TabVisibilityListener listener = fragment instanceof TabVisibilityListener ? (TabVisibilityListener) fragment : null;
        if (listener != null) {
            // The children take the flag as their visibility.
            listener.setHidden(visible);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Bundle arguments = this.getArguments();
        int tabIndex;
        if (arguments != null) {
            // Missing arguments and a missing key both fall back to index 0.
            tabIndex = arguments.getInt("tab", 0);
        } else {
            tabIndex = 0;
        }
        // Only an empty frameHolder gets a root. A child restored by the fragment manager after
        // recreation is kept, and no second root is stacked on it.
        if (this.getChildFragmentManager().findFragmentById(R.id.frameHolder) == null) {
            MainTab[] tabs = MainTab.class.getEnumConstants();
            MainTab mainTab = null;
            // Linear search by ordinal; an index that matches no constant leaves mainTab null.
            for (MainTab tab : tabs) {
                if (tab.ordinal() == tabIndex) {
                    mainTab = tab;
                    break;
                }
            }
            BaseFragment fragment;
            if (mainTab == null) {
                // An out-of-range index, such as 99, still shows MoreFragment.
                fragment = new MoreFragment();
            } else {
                switch (mainTab) {
                    case HOME:
                        fragment = HomeFragment.Companion.newInstance();
                        break;
                    case SEARCH:
                        fragment = SearchFragment.Companion.newInstance();
                        break;
                    case DOWNLOAD:
                        fragment = DownloadMoviesFragment.Companion.newInstance();
                        break;
                    case LIVE_TV:
                        fragment = LiveTvFragment.Companion.create();
                        break;
                    case MORE:
                    default:
                        fragment = new MoreFragment();
                        break;
                }
            }
            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
            // The same ordinal lookup gives the tag: the enum name, such as HOME for HOME's
            // ordinal, or null when no constant matches.
            MainTab[] tagTabs = MainTab.class.getEnumConstants();
            MainTab tagTab = null;
            for (MainTab tab : tagTabs) {
                if (tab.ordinal() == tabIndex) {
                    tagTab = tab;
                    break;
                }
            }
            transaction.add(R.id.frameHolder, fragment, tagTab != null ? tagTab.name() : null);
            // Committed synchronously so the lookup in onParentVisibilityChanged already finds the
            // new child.
            transaction.commitNowAllowingStateLoss();
            // The new child learns whether its tab is the one shown now.
            onParentVisibilityChanged(getParentFragmentManager().getPrimaryNavigationFragment() == this);
        }
    }

    @Override
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        // Throws for a transaction that refuses back stack entries, before anything is added.
        if (!transaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        // Adds the transaction to the back stack without a name.
        transaction.addToBackStack(null);
        transaction.setReorderingAllowed(true);
        // Added over the current screen rather than replacing it, so the screen below stays in the
        // container.
        transaction.add(R.id.frameHolder, fragment, null);
        // Asynchronous commit, unlike the root's, so the back stack count rises later. Each call
        // adds one entry, which is what clear() counts.
        transaction.commit();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * mainTab must be non-null, since its ordinal is read; LIVE_TV, for example, stores
         * LIVE_TV's ordinal under "tab".
         */
        public final MainTabsFragment newInstance(MainTab mainTab) {
            MainTabsFragment mainTabsFragment = new MainTabsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tab", mainTab.ordinal());
            mainTabsFragment.setArguments(bundle);
            return mainTabsFragment;
        }
    }

}
