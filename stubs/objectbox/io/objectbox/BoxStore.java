// Stands in for ObjectBox's Java API on Arm machines, where no native library exists: the
// in-memory store of stubs/objectbox. The Maven profile for aarch64 compiles this directory in
// place of the io.objectbox jars; on x86_64 the real library is used.
package io.objectbox;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds the boxes of the app's entities in memory. What a store directory's files would hold is
 * kept for the life of the process, so a store built again for the same directory (the app
 * started again in the same test) finds the objects put before. Each Robolectric test has its own files
 * directory and so starts empty.
 */
public class BoxStore {
    private static final Map<File, StoreContents> FILES = new HashMap<>();

    /** Also the lock of every read and write, so a transaction is seen whole or not at all. */
    final StoreContents contents;
    private final Map<Integer, Long> entityUids;
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    /** Runs runInTxAsync transactions in order; its thread ends when idle. */
    private final ThreadPoolExecutor asyncTxThread = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), BoxStore::newAsyncTxThread);

    BoxStore(BoxStoreBuilder builder) {
        synchronized (FILES) {
            contents = FILES.computeIfAbsent(builder.directory.getAbsoluteFile(), directory -> new StoreContents());
        }
        entityUids = builder.entityUids;
        for (EntityInfo<?> entityInfo : builder.entityInfoList) {
            entityInfos.put(entityInfo.getEntityClass(), entityInfo);
        }
        asyncTxThread.allowCoreThreadTimeOut(true);
    }

    private static Thread newAsyncTxThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ObjectBox-Async");
        thread.setDaemon(true);
        return thread;
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        synchronized (contents) {
            Box<T> box = (Box<T>) boxes.get(entityClass);
            if (box == null) {
                EntityInfo<T> entityInfo = (EntityInfo<T>) entityInfos.get(entityClass);
                if (entityInfo == null) {
                    throw new IllegalArgumentException(entityClass + " is not a known entity");
                }
                box = new Box<>(this, entityInfo);
                boxes.put(entityClass, box);
            }
            return box;
        }
    }

    /**
     * Runs the runnable as one transaction: when it throws, every box is set back to what it held
     * before. Called inside a running transaction, it joins that one.
     */
    public void runInTx(Runnable runnable) {
        synchronized (contents) {
            if (contents.inTx) {
                runnable.run();
                return;
            }
            Map<Long, BoxContents> before = contents.copy();
            contents.inTx = true;
            try {
                runnable.run();
            } catch (RuntimeException | Error e) {
                contents.rollBack(before);
                throw e;
            } finally {
                contents.inTx = false;
            }
            contents.notifyChanged();
        }
    }

    /**
     * Runs the transaction on the store's background thread and then tells the callback, if any,
     * whether it committed.
     */
    public void runInTxAsync(Runnable runnable, TxCallback<Void> callback) {
        asyncTxThread.execute(() -> {
            try {
                runInTx(runnable);
                if (callback != null) {
                    callback.txFinished(null, null);
                }
            } catch (Throwable e) {
                if (callback != null) {
                    callback.txFinished(null, e);
                }
            }
        });
    }

    /**
     * Stops the background thread. The objects stay, as files would, for a store built again.
     */
    public void close() {
        asyncTxThread.shutdown();
    }

    /**
     * The objects of one entity, found by the uid that the model gives its entity id.
     */
    BoxContents boxContents(EntityInfo<?> entityInfo) {
        Long uid = entityUids.get(entityInfo.getEntityId());
        if (uid == null) {
            throw new IllegalStateException(entityInfo.getEntityName() + " is not in the model");
        }
        synchronized (contents) {
            return contents.boxes.computeIfAbsent(uid, key -> new BoxContents());
        }
    }

    /**
     * What one store directory's files would hold: the objects of each entity, by entity uid.
     */
    static final class StoreContents {
        final Map<Long, BoxContents> boxes = new HashMap<>();
        /** Boxes written by the running transaction, whose observers are told when it commits. */
        private final Set<BoxContents> changed = new LinkedHashSet<>();
        boolean inTx;

        void changed(BoxContents box) {
            changed.add(box);
            if (!inTx) {
                notifyChanged();
            }
        }

        void notifyChanged() {
            List<BoxContents> written = new ArrayList<>(changed);
            changed.clear();
            for (BoxContents box : written) {
                for (Runnable observer : box.observers) {
                    observer.run();
                }
            }
        }

        Map<Long, BoxContents> copy() {
            Map<Long, BoxContents> copy = new HashMap<>();
            for (Map.Entry<Long, BoxContents> box : boxes.entrySet()) {
                BoxContents saved = new BoxContents();
                saved.setTo(box.getValue());
                copy.put(box.getKey(), saved);
            }
            return copy;
        }

        void rollBack(Map<Long, BoxContents> before) {
            for (Map.Entry<Long, BoxContents> box : boxes.entrySet()) {
                BoxContents saved = before.get(box.getKey());
                box.getValue().setTo(saved != null ? saved : new BoxContents());
            }
            changed.clear();
        }
    }

    /**
     * The objects of one entity and the values their cursors wrote (by property id), both by
     * object id in id order, and the last id handed out.
     */
    static final class BoxContents {
        final TreeMap<Long, Object> objects = new TreeMap<>();
        final TreeMap<Long, Map<Integer, Object>> values = new TreeMap<>();
        final List<Runnable> observers = new CopyOnWriteArrayList<>();
        private long lastId;

        /**
         * An id of 0 asks for the next new id; any other id is kept, and new ids continue above it.
         */
        long assignId(long id) {
            if (id == 0) {
                return ++lastId;
            }
            lastId = Math.max(lastId, id);
            return id;
        }

        void setTo(BoxContents other) {
            objects.clear();
            objects.putAll(other.objects);
            values.clear();
            values.putAll(other.values);
            lastId = other.lastId;
        }
    }
}
