// Stands in for ObjectBox's Java API on Arm machines, where no native library exists: the
// in-memory store of stubs/objectbox (see BoxStore).
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Builds the model bytes that MyObjectBox hands to BoxStoreBuilder. The in-memory store matches
 * stored objects to entities by the entity id/uid pair, as ObjectBox does, so the model records
 * one "id uid" line per entity. Properties are matched by the ids of the Property objects, and
 * the store needs nothing of relations, flags or the last-id bounds.
 */
public class ModelBuilder {
    private final StringBuilder entities = new StringBuilder();

    public EntityBuilder entity(String name) {
        return new EntityBuilder();
    }

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public byte[] build() {
        return entities.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        EntityBuilder() {
        }

        public EntityBuilder id(int id, long uid) {
            entities.append(id).append(' ').append(uid).append('\n');
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder();
        }

        public EntityBuilder relation(String name, int relationId, long relationUid, int targetEntityId,
                                      long targetEntityUid) {
            return this;
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public static class PropertyBuilder {
        PropertyBuilder() {
        }

        public PropertyBuilder id(int id, long uid) {
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }
    }
}
