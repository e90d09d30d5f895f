// Stands in for ObjectBox's Java API on Arm machines, where no native library exists: the
// in-memory store of stubs/objectbox (see io.objectbox.BoxStore).
package io.objectbox.relation;

import io.objectbox.EntityInfo;
import io.objectbox.internal.ToManyGetter;

/**
 * A standalone to-many relation, as the generated {@code *_} classes declare it. The in-memory
 * store keeps no relation links: ObjectBox writes links only for ToMany lists, the app's to-many
 * fields are plain lists, and the app links children itself through parent-id properties.
 */
public class RelationInfo<SOURCE, TARGET> {
    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo,
                        ToManyGetter<SOURCE, TARGET> toManyGetter, int relationId) {
    }
}
