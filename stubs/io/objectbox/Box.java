/*
 * Nothing reaches disk. Each call opens a fresh cursor on BoxStore's in-memory table, so no change
 * outlives the process, unlike ObjectBox, which commits to its database files.
 */
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for ObjectBox's Box (io.objectbox:objectbox-java): puts, gets, removes and queries the
 * entities of one class through the app's own cursor, one operation at a time under the store's
 * lock.
 */
public class Box<T> {
    final BoxStore store;
    final Class<T> entityClass;

    Box(BoxStore store, Class<T> entityClass) {
        this.store = store;
        this.entityClass = entityClass;
    }

    private <R> R run(Function<Cursor<T>, R> action) {
        synchronized (store) {
            Cursor<T> cursor = new Transaction(store).createCursor(entityClass);
            try {
                return action.apply(cursor);
            } finally {
                cursor.close();
            }
        }
    }

    public long put(T entity) {
        return run(cursor -> cursor.put(entity));
    }

    public T get(long id) {
        return run(cursor -> cursor.get(id));
    }

    public boolean remove(long id) {
        return run(cursor -> cursor.rows().remove(id) != null);
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Used by Query: the entities whose properties equal the given values. */
    public List<T> find(Map<Property<T>, Long> equal) {
        return run(cursor -> cursor.find(equal));
    }

    /** Used by Query: removes the entities whose properties equal the given values; their count. */
    public long remove(Map<Property<T>, Long> equal) {
        return run(cursor -> cursor.find(equal).stream().filter(e -> cursor.rows().remove(cursor.getId(e)) != null).count());
    }
}
