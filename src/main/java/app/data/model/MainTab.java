/*
 * Five constants whose ordinal() gives each tab's position, with HOME first.
 */
package app.data.model;

/**
 * The main screen's tabs, in bottom-navigation order.
 */
public enum MainTab {
    HOME,
    SEARCH,
    LIVE_TV,
    DOWNLOAD,
    MORE
}
