package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.List;
import java.util.Map;

/** Stand-in for ObjectBox's Query (io.objectbox:objectbox-java): runs against the box's current rows. */
public class Query<T> {
    private final Box<T> box;
    private final Map<Property<T>, Long> equal;

    Query(Box<T> box, Map<Property<T>, Long> equal) {
        this.box = box;
        this.equal = equal;
    }

    public List<T> find() {
        return box.find(equal);
    }

    /**
     * Counts through find() here; ObjectBox counts natively without loading objects.
     */
    public long count() {
        return find().size();
    }

    public long remove() {
        return box.remove(equal);
    }
}
