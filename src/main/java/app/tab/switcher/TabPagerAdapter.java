package app.tab.switcher;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.data.model.MainTab;
import app.ui.main.MainTabsFragment;

import j.l.d.q_2;
import j.l.d.y;

import n.w.c.f;
import n.w.c.i_2;

/**
 * Keeps one fragment per tab position inside the container, found again by a tag built from the
 * container id and the position.
 */
public abstract class TabPagerAdapter {
    public static final Companion Companion = new Companion(null);

    public final q_2 fragmentManager;
    public ViewGroup container;

    public TabPagerAdapter(ViewGroup container, q_2 mFragmentManager) {
        // Null arguments end in an exception before any field is set.
        if (container == null) {
            i_2.a("container");
            throw null;
        }
        if (mFragmentManager == null) {
            i_2.a("mFragmentManager");
            throw null;
        }
        this.container = container;
        this.fragmentManager = mFragmentManager;
    }

    /**
     * The tab id is the position itself, so position 3 gives id 3.
     */
    public final long getTabId(int position) {
        return position;
    }

    public final Fragment getTabFragment(int position) {
        long tabId = getTabId(position);
        // For container id 5 and position 2 the tag is "android:switcher:5:2".
        String fragmentTag = Companion.makeFragmentTag(container.getId(), tabId);
        y transaction = fragmentManager.a();
        i_2.a(transaction, "mFragmentManager.beginTransaction()");
        // A fragment already held under this tag is reused, so each position never gets a second
        // instance.
        Fragment fragment = fragmentManager.b(fragmentTag);
        Fragment primaryNavFragment;
        if (fragment == null)
        {
            // Positions 0 to 4 map to HOME, SEARCH, LIVE_TV, DOWNLOAD and MORE. Any other position
            // falls back to HOME.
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
            transaction.a(container.getId(), fragment, fragmentTag,1);
        }
        else
        {
            transaction.d(fragment);
        }

        primaryNavFragment = fragmentManager.r;
        if (primaryNavFragment != null) {
            transaction.a(primaryNavFragment);
        }
        transaction.c(fragment);
        transaction.p = true;
        transaction.d();
        return fragment;
    }

    public static final class Companion {

        public Companion(f marker) {
        }

        /**
         * The container id keeps tags unique when several switchers share one fragment manager.
         */
        public final String makeFragmentTag(int viewId, long id) {
            return "android:switcher:" + viewId + ':' + id;
        }
    }
}
