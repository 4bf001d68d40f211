package app.ui.main;

public interface TabVisibilityListener {
    /**
     * MainTabsFragment passes true here when its own visibility becomes false.
     */
    public void setHidden(boolean hidden);
}
