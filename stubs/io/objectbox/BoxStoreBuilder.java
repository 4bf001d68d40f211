/*
 * The directory is only created, never used. No database files go into it and every row stays in
 * memory, whereas ObjectBox keeps its data files there.
 */
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ObjectBox's BoxStoreBuilder (io.objectbox:objectbox-java): collects the model, the
 * entity infos, the name and the Android context, and builds the in-memory BoxStore. The store's
 * directory (files/objectbox/name) is made as ObjectBox would, so that deleteAllFiles finds it.
 */
public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entities = new ArrayList<>();
    private String name = "objectbox";
    private Object context;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
        return this;
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        this.context = context;
        return this;
    }

    public BoxStore build() {
        if (context != null) {
            directory(context, name).mkdirs();
        }
        return new BoxStore(this);
    }

    static File directory(Object context, String name) {
        return new File(new File(((Context) context).getFilesDir(), "objectbox"), name);
    }
}
