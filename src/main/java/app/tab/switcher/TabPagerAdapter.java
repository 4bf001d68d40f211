/*
 * Switches tabs inside one container by keeping one MainTabsFragment per position in the
 * FragmentManager, found again by a tag built from the container id and the position. Showing a
 * tab adds or attaches its fragment, detaches the current primary navigation fragment and makes
 * the new fragment primary, all in one synchronous transaction. The primary navigation fragment is
 * the only record of the shown tab.
 */
package app.tab.switcher;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.data.model.MainTab;
import app.ui.main.MainTabsFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class TabPagerAdapter {
    public static final Companion Companion = new Companion(null);

    public final FragmentManager fragmentManager;
    /**
     * Its id is part of every fragment tag, so changing the container changes which fragments are
     * found.
     */
    public ViewGroup container;

    public TabPagerAdapter(ViewGroup container, FragmentManager mFragmentManager) {
        if (container == null) {
            Intrinsics.checkNotNullParameter(container, "container");
            throw null;
        }
        if (mFragmentManager == null) {
            Intrinsics.checkNotNullParameter(mFragmentManager, "mFragmentManager");
            throw null;
        }
        this.container = container;
        this.fragmentManager = mFragmentManager;
    }

    public final long getTabId(int position) {
        return position;
    }

    public final Fragment getTabFragment(int position) {
        long tabId = getTabId(position);
        // For container id 7 and position 2, the tag is "android:switcher:7:2".
        String fragmentTag = Companion.makeFragmentTag(container.getId(), tabId);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "mFragmentManager.beginTransaction()");
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        Fragment primaryNavFragment;
        if (fragment == null)
        {
            // Positions 0 to 4 map to HOME, SEARCH, LIVE_TV, DOWNLOAD and MORE. Any other position
            // gets a HOME fragment under its own tag, so position 5 creates a second HOME
            // instance.
            if (position == 0)
                fragment = MainTabsFragment.Companion.newInstance(MainTab.HOME);
            else if (position == 1)
                fragment = MainTabsFragment.Companion.newInstance(MainTab.SEARCH);
            else if (position == 2)
                fragment = MainTabsFragment.Companion.newInstance(MainTab.LIVE_TV);
            else if (position == 3)
                fragment = MainTabsFragment.Companion.newInstance(MainTab.DOWNLOAD);
            else if (position == 4)
                fragment = MainTabsFragment.Companion.newInstance(MainTab.MORE);
            else{
                fragment = MainTabsFragment.Companion.newInstance(MainTab.HOME);
            }
            transaction.add(container.getId(), fragment, fragmentTag);
        }
        else
        {
            // Reuses the fragment already registered under this tag instead of creating another.
            transaction.attach(fragment);
        }

        primaryNavFragment = fragmentManager.getPrimaryNavigationFragment();
        if (primaryNavFragment != null) {
            transaction.detach(primaryNavFragment);
        }
        transaction.setPrimaryNavigationFragment(fragment);
        transaction.setReorderingAllowed(true);
        // Committed synchronously, so the returned fragment is in place and the next lookup by tag
        // or by primary navigation sees this change. State loss is tolerated if the host has
        // already saved its state.
        transaction.commitNowAllowingStateLoss();
        return fragment;
    }

    /**
     * Shows the tab at position and tells the tab that was shown before and the new one of the
     * change.
     */
    public final void selectTab(int position) {
        // Read before getTabFragment, because that call replaces the primary navigation fragment.
        Fragment previous = fragmentManager.getPrimaryNavigationFragment();
        Fragment fragment = getTabFragment(position);
        if (previous != fragment && previous instanceof MainTabsFragment) {
            ((MainTabsFragment) previous).onParentVisibilityChanged(false);
        }
        ((MainTabsFragment) fragment).onParentVisibilityChanged(true);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        public final String makeFragmentTag(int viewId, long id) {
            return "android:switcher:" + viewId + ':' + id;
        }
    }
}
