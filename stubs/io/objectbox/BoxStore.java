/*
 * The model bytes are read as UTF-8 text: one line per entity, starting with its name and followed
 * by id:flags for each property. ObjectBox's generated model is binary FlatBuffers parsed by its
 * native engine, so only a model in this text form opens here.
 */
package io.objectbox;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for ObjectBox's BoxStore (io.objectbox:objectbox-java), whose native engine is served for
 * x86 Linux only. It keeps each entity's rows in memory for the life of the process and checks the
 * entity infos against the model, as the engine does when it opens a store.
 */
public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, TreeMap<Long, Map<Integer, Object>>> tables = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        List<String> model = Arrays.asList(new String(builder.model, StandardCharsets.UTF_8).split("\n"));
        for (EntityInfo<?> info : builder.entities) {
            String line = model.stream().filter(l -> l.startsWith(info.getEntityName() + " ")).findFirst()
                    .orElseThrow(() -> new IllegalStateException("Entity not in model: " + info.getEntityName()));
            List<String> properties = Arrays.asList(line.split(" "));
            for (Property<?> property : info.getAllProperties()) {
                // the id property carries the ID flag (1) in the model
                String id = property.id + ":";
                if (properties.stream().noneMatch(p -> p.startsWith(id) && (!property.isId || (Integer.parseInt(p.substring(id.length())) & 1) != 0))) {
                    throw new IllegalStateException("Property " + info.getEntityName() + "." + property.name + " does not match the model");
                }
            }
            entities.put(info.getEntityClass(), info);
            tables.put(info.getEntityClass(), new TreeMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        info(entityClass);
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, entityClass));
    }

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> info(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return info;
    }

    TreeMap<Long, Map<Integer, Object>> table(Class<?> entityClass) {
        return tables.get(entityClass);
    }

    /** Deletes the files of the named store's directory and the directory, as ObjectBox does. */
    public static boolean deleteAllFiles(Object androidContext, String customDbNameOrNull) {
        File directory = BoxStoreBuilder.directory(androidContext, customDbNameOrNull == null ? "objectbox" : customDbNameOrNull);
        // No check is made that a store on this directory is still open. ObjectBox throws
        // IllegalStateException in that case.
        if (!directory.exists()) {
            return true;
        }
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        return directory.delete();
    }
}
