// Stands in for ObjectBox's Java API on Arm machines, where no native library exists: the
// in-memory store of stubs/objectbox (see io.objectbox.BoxStore).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.annotation.apihint.Internal;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * A built query; each call runs it on what the box holds at that moment, in id order.
 */
public class Query<T> {
    private final Box<T> box;
    private final Predicate<Map<Integer, Object>> condition;

    Query(Box<T> box, Predicate<Map<Integer, Object>> condition) {
        this.box = box;
        this.condition = condition;
    }

    public List<T> find() {
        return box.internalFind(condition);
    }

    /**
     * The match with the lowest id, or null.
     */
    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Removes every match.
     *
     * @return how many were removed
     */
    public long remove() {
        return box.internalRemove(condition);
    }

    /**
     * Gives the observer the result now and again after every committed change of the box.
     *
     * @return what stops it
     */
    @Internal
    public Runnable internalSubscribe(Consumer<List<T>> observer) {
        Runnable cancel = box.internalObserve(() -> observer.accept(find()));
        observer.accept(find());
        return cancel;
    }
}
