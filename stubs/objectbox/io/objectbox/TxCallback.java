// Stands in for ObjectBox's Java API on Arm machines, where no native library exists: the
// in-memory store of stubs/objectbox (see BoxStore).
package io.objectbox;

/**
 * Told the outcome of an asynchronous transaction: error is null when it committed.
 */
public interface TxCallback<T> {
    void txFinished(T result, Throwable error);
}
