package app.ui.base.item;

/**
 * Base class of the app's list rows.
 */
public abstract class BaseItem implements ListItem {
}
