package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for ObjectBox's QueryBuilder (io.objectbox:objectbox-java): equality conditions, ANDed. */
public class QueryBuilder<T> {
    private final Box<T> box;
    private final Map<Property<T>, Long> equal = new LinkedHashMap<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        // A repeated property overwrites its value here; ObjectBox ANDs both.
        equal.put(property, value);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new LinkedHashMap<>(equal));
    }
}
