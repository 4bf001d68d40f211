package app.ui.base.item;

/**
 * A row of one of the app's lists; each adapter picks its view by the row's class.
 */
public interface ListItem {
}
