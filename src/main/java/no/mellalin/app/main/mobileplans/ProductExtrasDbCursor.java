/*
 * Writes ProductExtrasDb entities into the native store. put packs the scalar fields into one
 * collect313311 call, stores the returned id back on the entity, and then writes any pending
 * productAddonsRaw links. Instances come from the nested Factory, which ProductExtrasDb_ exposes
 * as its cursor factory; property ids are copied from ProductExtrasDb_ when the class loads.
 */
package no.mellalin.app.main.mobileplans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for ProductExtrasDb.
 * Manages database (ObjectBox) transactions on a Box of these entity objects.
 */
@SuppressWarnings("all")
public final class ProductExtrasDbCursor extends Cursor<ProductExtrasDb> {
    static final class Factory implements CursorFactory<ProductExtrasDb> {
        @Override
        public Cursor<ProductExtrasDb> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ProductExtrasDbCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Shared with ProductExtrasDb_, so the cursor and the entity info read ids the same way.
     */
    private static final ProductExtrasDb_.ProductExtrasDbIdGetter ID_GETTER = ProductExtrasDb_.__ID_GETTER;

    /**
     * These are property ids, not positions. collect313311 uses them to name each column, for
     * example 9 for isRequired.
     */
    private static final int __ID_groupId = ProductExtrasDb_.groupId.id;
    private static final int __ID_groupSeq = ProductExtrasDb_.groupSeq.id;
    private static final int __ID_isRequired = ProductExtrasDb_.isRequired.id;
    private static final int __ID_replaceMainRaw = ProductExtrasDb_.replaceMainRaw.id;
    private static final int __ID_dbTopupProductId = ProductExtrasDb_.dbTopupProductId.id;

    public ProductExtrasDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductExtrasDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ProductExtrasDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ProductExtrasDb entity) {
        // groupId may be null. A null value gets slot id 0 and value 0L, so the slot is skipped
        // just like the unused zero slots below. For example, a groupId of 7 gives the pair (3,
        // 7L), while null gives (0, 0L).
        Integer groupId = entity.getGroupId();
        int __id2 = groupId != null ? __ID_groupId : 0;

        // After the flags, the slots come as id/value pairs grouped by kind: four object slots
        // (all unused here), three long slots (dbTopupProductId, groupId, groupSeq), three int
        // slots (isRequired, replaceMainRaw, one unused), one float and one double. An entity id
        // of 0 asks the store for a new id, and the id used is returned.
        long id = collect313311(cursor, entity.getId(), 3,
                0, null, 0, null, 0, null, 0, null,
                __ID_dbTopupProductId, entity.getDbTopupProductId(), __id2, __id2 != 0 ? groupId.intValue() : 0L, __ID_groupSeq, entity.getGroupSeq(),
                __ID_isRequired, entity.isRequired(), __ID_replaceMainRaw, entity.getReplaceMainRaw(), 0, 0,
                0, 0.0F, 0, 0.0);
        // Writing the id back makes the next put of the same object update this row instead of
        // inserting another.
        entity.setId(id);

        attachEntity(entity);
        // Runs after setId, so the owner id exists when pending changes to the addon list are
        // written to the store.
        checkApplyToManyToDb(entity.getProductAddonsRaw(), ProductAddonDb.class);
        return id;
    }

    private void attachEntity(ProductExtrasDb entity) {
    }
}
