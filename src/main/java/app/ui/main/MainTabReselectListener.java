/*
 * Asks the activity for the item's tab index and hands a valid index to the fragment state
 * manager.
 */
package app.ui.main;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belmero.whiteflix.ui.main.MainActivity;

/**
 * Registered for selection (despite its name): the selected item's tab is shown, the others hidden.
 */
public final class MainTabReselectListener
implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainTabReselectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int tabIndex = MainActivity.onNavItemSelected(this.activity, menuItem);
        // Returning false tells BottomNavigationView not to mark the item as selected.
        if (tabIndex == -1) {
            return false;
        }
        MainActivity.getFragmentStateManager(this.activity).selectTab(tabIndex);
        // True lets the item appear selected.
        return true;
    }
}
