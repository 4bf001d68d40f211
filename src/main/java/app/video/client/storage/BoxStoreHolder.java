/*
 * A static holder for one shared ObjectBox store, null until assigned.
 */
package app.video.client.storage;

import io.objectbox.BoxStore;

/**
 * Holds the app's one ObjectBox store; MainApplication opens it and sets it at start.
 */
public final class BoxStoreHolder {
    public static BoxStore boxStore;
}
