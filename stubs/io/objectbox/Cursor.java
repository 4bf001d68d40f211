/*
 * Rows are written straight into BoxStore's table map when the complete collect call arrives, with
 * no native transaction behind them. Unlike ObjectBox, whose writes commit or abort with their
 * transaction, nothing here is rolled back if a later step fails.
 */
package io.objectbox;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for ObjectBox's Cursor (io.objectbox:objectbox-java), whose engine is native. The app's
 * generated cursors write an entity through the collect statics; here the cursor handle names an
 * open cursor over an in-memory table (id -> property id -> value), and rows are read back into
 * entities through the EntityInfo's properties.
 */
public abstract class Cursor<T> {
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();
    // put flags of the collect calls
    private static final int PUT_FLAG_FIRST = 1;
    private static final int PUT_FLAG_COMPLETE = 2;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private Map<Integer, Object> pending;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        OPEN.put(cursor, this);
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    static long newHandle() {
        return HANDLES.incrementAndGet();
    }

    void close() {
        OPEN.remove(cursor);
    }

    TreeMap<Long, Map<Integer, Object>> rows() {
        return boxStoreForEntities.table(entityInfo.getEntityClass());
    }

    protected static long collect400000(long cursor, long keyId, int flags, int idStr1, String valueStr1,
                                        int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return OPEN.get(cursor).collect(keyId, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idStr4, valueStr4);
    }

    protected static long collect313311(long cursor, long keyId, int flags, int idStr1, String valueStr1,
                                        int idStr2, String valueStr2, int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return OPEN.get(cursor).collect(keyId, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idBA1, valueBA1,
                idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idInt1, valueInt1, idInt2, valueInt2,
                idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    // Adds (property id, value) pairs to the row being written; property id 0 carries no value. The
    // complete call stores the row under keyId, or under a new id when keyId is 0, and returns it.
    private long collect(long keyId, int flags, Object... pairs) {
        if ((flags & PUT_FLAG_FIRST) != 0 || pending == null) {
            pending = new HashMap<>();
        }
        for (int i = 0; i < pairs.length; i += 2) {
            if ((Integer) pairs[i] != 0) {
                pending.put((Integer) pairs[i], pairs[i + 1]);
            }
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        TreeMap<Long, Map<Integer, Object>> rows = rows();
        long id = keyId != 0 ? keyId : (rows.isEmpty() ? 1 : rows.lastKey() + 1);
        rows.put(id, pending);
        pending = null;
        return id;
    }

    T get(long id) {
        Map<Integer, Object> row = rows().get(id);
        return row == null ? null : read(id, row);
    }

    List<T> find(Map<Property<T>, Long> equal) {
        List<T> result = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : rows().entrySet()) {
            boolean matches = true;
            for (Map.Entry<Property<T>, Long> condition : equal.entrySet()) {
                Object value = condition.getKey().isId ? row.getKey() : row.getValue().get(condition.getKey().id);
                matches &= value instanceof Number && ((Number) value).longValue() == condition.getValue();
            }
            if (matches) {
                result.add(read(row.getKey(), row.getValue()));
            }
        }
        return result;
    }

    // Builds the entity with its no-arg constructor and sets each stored property by field name.
    private T read(long id, Map<Integer, Object> row) {
        try {
            T entity = entityInfo.getEntityClass().getDeclaredConstructor().newInstance();
            for (Property<T> property : entityInfo.getAllProperties()) {
                Object value = property.isId ? (Object) id : row.get(property.id);
                if (value == null) {
                    continue;
                }
                // Only long and int fields are converted. Any other field gets the value as
                // collected, so a boolean, which ObjectBox's generated cursors write as 1 or 0 in
                // an int slot, reaches Field.set as an Integer and throws
                // IllegalArgumentException. ObjectBox maps such values back to the field's type.
                if (property.type == long.class) {
                    value = ((Number) value).longValue();
                } else if (property.type == int.class) {
                    value = ((Number) value).intValue();
                }
                Field field = entity.getClass().getDeclaredField(property.name);
                field.setAccessible(true);
                field.set(entity, value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + entityInfo.getEntityName(), e);
        }
    }
}
