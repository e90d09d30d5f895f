// Stands in for ObjectBox's Java API on Arm machines, where no native library exists: the
// in-memory store of stubs/objectbox (see BoxStore).
package io.objectbox;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stored objects of one entity. A put runs the entity's generated cursor, which assigns the id
 * and writes the property values that queries match; the box keeps the object under that id.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final BoxStore.BoxContents contents;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
        this.contents = store.boxContents(entityInfo);
    }

    /**
     * Inserts the object when its id is 0, giving it a new id, and replaces the stored one of the
     * same id otherwise.
     *
     * @return the object's id
     */
    public long put(T entity) {
        synchronized (store.contents) {
            Cursor<T> cursor = entityInfo.getCursorFactory().createCursor(new Transaction(), Cursor.nextHandle(), store);
            long id;
            try {
                id = cursor.put(entity);
            } finally {
                cursor.close();
            }
            contents.objects.put(id, entity);
            contents.values.put(id, cursor.collected);
            store.contents.changed(contents);
            return id;
        }
    }

    /**
     * Puts all objects in one transaction.
     */
    public void put(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        store.runInTx(() -> {
            for (T entity : entities) {
                put(entity);
            }
        });
    }

    /**
     * All stored objects, in id order.
     */
    @SuppressWarnings("unchecked")
    public List<T> getAll() {
        synchronized (store.contents) {
            return new ArrayList<>((Collection<T>) contents.objects.values());
        }
    }

    public long count() {
        synchronized (store.contents) {
            return contents.objects.size();
        }
    }

    public void removeAll() {
        synchronized (store.contents) {
            contents.objects.clear();
            contents.values.clear();
            store.contents.changed(contents);
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /**
     * The stored objects whose values match the condition, in id order.
     */
    @Internal
    @SuppressWarnings("unchecked")
    public List<T> internalFind(Predicate<Map<Integer, Object>> condition) {
        synchronized (store.contents) {
            List<T> found = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> values : contents.values.entrySet()) {
                if (condition.test(values.getValue())) {
                    found.add((T) contents.objects.get(values.getKey()));
                }
            }
            return found;
        }
    }

    /**
     * Removes the stored objects whose values match the condition.
     *
     * @return how many were removed
     */
    @Internal
    public long internalRemove(Predicate<Map<Integer, Object>> condition) {
        synchronized (store.contents) {
            long removed = 0;
            Iterator<Map.Entry<Long, Map<Integer, Object>>> entries = contents.values.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<Long, Map<Integer, Object>> values = entries.next();
                if (condition.test(values.getValue())) {
                    contents.objects.remove(values.getKey());
                    entries.remove();
                    removed++;
                }
            }
            if (removed > 0) {
                store.contents.changed(contents);
            }
            return removed;
        }
    }

    /**
     * Runs the observer after every committed change of this box.
     *
     * @return what stops it
     */
    @Internal
    public Runnable internalObserve(Runnable observer) {
        contents.observers.add(observer);
        return () -> contents.observers.remove(observer);
    }
}
