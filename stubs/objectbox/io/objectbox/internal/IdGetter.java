// Stands in for ObjectBox's Java API on Arm machines, where no native library exists: the
// in-memory store of stubs/objectbox (see io.objectbox.BoxStore).
package io.objectbox.internal;

/**
 * Reads the @Id value of an entity; the generated cursors call it through their getId.
 */
public interface IdGetter<T> {
    long getId(T object);
}
