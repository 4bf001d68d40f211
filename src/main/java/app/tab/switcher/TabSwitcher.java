/*
 * Declares two operations: showing a given Fragment, and clearing.
 */
package app.tab.switcher;

import androidx.fragment.app.Fragment;

public interface TabSwitcher {
    void showFragment(Fragment fragment);

    void clear();
}
