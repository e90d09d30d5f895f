// Stands in for ObjectBox's Java API on Arm machines, where no native library exists: the
// in-memory store of stubs/objectbox (see BoxStore).
package io.objectbox;

/**
 * Handed to the generated cursor factories. The in-memory store runs transactions in
 * BoxStore.runInTx, so this carries nothing.
 */
public class Transaction {
    Transaction() {
    }
}
