// Stands in for ObjectBox's Java API on Arm machines, where no native library exists: the
// in-memory store of stubs/objectbox (see io.objectbox.BoxStore).
package io.objectbox.model;

/**
 * Stored value types of the model, with ObjectBox's numbers.
 */
public final class PropertyType {
    private PropertyType() {
    }

    public static final short Bool = 1;
    public static final short Int = 5;
    public static final short Long = 6;
    public static final short Double = 8;
    public static final short String = 9;
    public static final short Date = 10;
}
