/*
 * ObjectBox cursor that writes LutherProductComponentDB entities into the store.
 * LutherProductComponentDB_ hands out the nested Factory, and ObjectBox uses it to build a cursor
 * bound to a transaction. put reads every field from the entity and sends the values in two
 * collect calls. The first call opens the put and the second completes it and returns the id the
 * store used, which put writes back into the entity.
 */
package no.mellalin.app.main.mobileplans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class LutherProductComponentDBCursor extends Cursor<LutherProductComponentDB> {

    /**
     * Shared id getter from LutherProductComponentDB_; getId reads the entity's own id field
     * through it.
     */
    private final static LutherProductComponentDB_.LutherProductComponentDBIdGetter ID_GETTER = LutherProductComponentDB_.__ID_GETTER;

    static final class Factory implements CursorFactory<LutherProductComponentDB> {
        @Override
        public Cursor<LutherProductComponentDB> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new LutherProductComponentDBCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Property ids cached from LutherProductComponentDB_ so put does not look them up on each
     * call; for example counterType's id is 2, the second Property constructor argument.
     */
    private final static int __ID_counterType = LutherProductComponentDB_.counterType.id;
    private final static int __ID_counterAmount = LutherProductComponentDB_.counterAmount.id;
    private final static int __ID_unitName = LutherProductComponentDB_.unitName.id;
    private final static int __ID_isUnlimited = LutherProductComponentDB_.isUnlimited.id;
    private final static int __ID_dbTopupProductId = LutherProductComponentDB_.dbTopupProductId.id;
    private final static int __ID_dbProductAddonId = LutherProductComponentDB_.dbProductAddonId.id;

    public LutherProductComponentDBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LutherProductComponentDB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LutherProductComponentDB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(LutherProductComponentDB entity) {
        String counterType = entity.getCounterType();
        // A null string is sent with property id 0, which marks the slot as unused, so null fields
        // are left out of the stored object rather than written as empty.
        int __id1 = counterType != null ? __ID_counterType : 0;
        String counterAmount = entity.getCounterAmount();
        int __id2 = counterAmount != null ? __ID_counterAmount : 0;
        String unitName = entity.getUnitName();
        int __id3 = unitName != null ? __ID_unitName : 0;
        String isUnlimited = entity.isUnlimited();
        int __id4 = isUnlimited != null ? __ID_isUnlimited : 0;

        // First call, with PUT_FLAG_FIRST and key 0: it starts the put and carries the four
        // strings, and no id is decided yet.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, counterType, __id2, counterAmount, __id3, unitName, __id4, isUnlimited);

        long dbTopupProductId = entity.getDbTopupProductId();
        long dbProductAddonId = entity.getDbProductAddonId();
        // Second call, with PUT_FLAG_COMPLETE and the entity's current id: it adds the two long
        // ids, fills the remaining slots with id 0, finishes the put and returns the id the store
        // used.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_dbTopupProductId,dbTopupProductId,__ID_dbProductAddonId, dbProductAddonId,0,0,0,0);

        // Writing the id back means a later put of the same object updates the stored row instead
        // of inserting another one.
        entity.setId(id);
        return id;
    }
}
