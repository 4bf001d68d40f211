package io.objectbox;

/**
 * Stand-in for ObjectBox's Transaction (io.objectbox:objectbox-java). The in-memory store runs one
 * operation at a time under the store's lock, so a transaction only hands out cursors.
 */
public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    <T> Cursor<T> createCursor(Class<T> entityClass) {
        return store.info(entityClass).getCursorFactory().createCursor(this, Cursor.newHandle(), store);
    }
}
