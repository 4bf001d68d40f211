/*
 * Back-press contract that MainTabsFragment implements and forwards to its current child.
 */
package app.ui.main;

public interface BackPressHandler {
    public boolean consumeBackPress();
}
