package app.ui.main;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belmero.whiteflix.ui.main.MainActivity;

import app.tab.switcher.TabPagerAdapter;

import j.l.d.y;

/**
 * Handles bottom navigation selection through the activity. An index of -1 means no tab change
 * happens.
 */
public final class MainTabListener
implements BottomNavigationView.b {
    public final MainActivity activity;

    @Override
    public final void a(MenuItem menuItem) {
        int tabIndex = MainActivity.onNavItemSelected(this.activity, menuItem);
        if (tabIndex != -1) {
            TabPagerAdapter tabPagerAdapter = MainActivity.getFragmentStateManager(this.activity);
            y transaction = tabPagerAdapter.mFragmentManager.a();
            // The tag is built from the container id and the tab's id. b() is applied only when a
            // fragment with that tag exists, and the transaction is committed before
            // getTabFragment is called.
            Fragment fragment = tabPagerAdapter.mFragmentManager.b(TabPagerAdapter.Companion.makeFragmentTag(TabPagerAdapter.Companion, tabPagerAdapter.container.getId(), tabPagerAdapter.getTabId(tabIndex)));
            if (fragment != null) {
                transaction.b(fragment);
            }
            transaction.d();
            MainActivity.getFragmentStateManager(this.activity).getTabFragment(tabIndex);
        }
    }

    public MainTabListener(MainActivity activity) {
        this.activity = activity;
    }
}
