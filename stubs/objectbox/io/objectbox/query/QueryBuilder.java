// Stands in for ObjectBox's Java API on Arm machines, where no native library exists: the
// in-memory store of stubs/objectbox (see io.objectbox.BoxStore).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Builds a query of one box from conditions on the stored property values; conditions added one
 * after another must all hold.
 */
public class QueryBuilder<T> {
    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private final Box<T> box;
    /** Tested with the stored values of an object, by property id. */
    private Predicate<Map<Integer, Object>> condition = values -> true;

    @Internal
    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    /**
     * Matches objects whose integer or boolean property (true stored as 1) holds the value.
     */
    public QueryBuilder<T> equal(Property<T> property, long value) {
        Long wanted = value;
        condition = condition.and(values -> wanted.equals(values.get(property.id)));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        condition = condition.and(values -> {
            Object stored = values.get(property.id);
            if (!(stored instanceof String)) {
                return false;
            }
            return order == StringOrder.CASE_SENSITIVE
                    ? stored.equals(value) : ((String) stored).equalsIgnoreCase(value);
        });
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, condition);
    }
}
