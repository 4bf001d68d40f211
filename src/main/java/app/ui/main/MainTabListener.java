/*
 * On reselecting a bottom navigation item, the tab's existing fragment is removed and the tab is
 * selected again. The activity maps the item to a tab index. The fragment is looked up in the
 * pager adapter's fragment manager by a tag built from the container id and the tab id.
 */
package app.ui.main;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belmero.whiteflix.ui.main.MainActivity;

import app.tab.switcher.TabPagerAdapter;

import androidx.fragment.app.FragmentTransaction;

/**
 * Handles reselection of a bottom navigation item: the tab starts again from its first screen.
 * An index of -1 means no tab change happens.
 */
public final class MainTabListener
implements BottomNavigationView.OnNavigationItemReselectedListener {
    public final MainActivity activity;

    @Override
    public final void onNavigationItemReselected(MenuItem menuItem) {
        int tabIndex = MainActivity.onNavItemSelected(this.activity, menuItem);
        if (tabIndex != -1) {
            TabPagerAdapter tabPagerAdapter = MainActivity.getFragmentStateManager(this.activity);
            FragmentTransaction transaction = tabPagerAdapter.fragmentManager.beginTransaction();
            Fragment fragment = tabPagerAdapter.fragmentManager.findFragmentByTag(TabPagerAdapter.Companion.makeFragmentTag(tabPagerAdapter.container.getId(), tabPagerAdapter.getTabId(tabIndex)));
            if (fragment != null) {
                // When no fragment is found, the empty transaction is still committed and the tab
                // selected.
                transaction.remove(fragment);
            }
            // Commits at once, so the removal is applied before selectTab runs.
            transaction.commitNowAllowingStateLoss();
            MainActivity.getFragmentStateManager(this.activity).selectTab(tabIndex);
        }
    }

    public MainTabListener(MainActivity activity) {
        this.activity = activity;
    }
}
