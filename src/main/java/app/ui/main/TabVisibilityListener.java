package app.ui.main;

public interface TabVisibilityListener {
    /**
     * MainTabsFragment passes true here when its own visibility becomes true: the flag is the tab's
     * visibility.
     */
    public void setHidden(boolean hidden);
}
