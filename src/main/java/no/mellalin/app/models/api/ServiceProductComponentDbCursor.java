/*
 * Writes ServiceProductComponentDb objects to ObjectBox. put splits the write over two native
 * calls on one cursor: the first, flagged PUT_FLAG_FIRST, carries the four string fields, and the
 * second, flagged PUT_FLAG_COMPLETE, carries dbServiceProductId and the entity ID and returns the
 * ID the store assigned. The calls must stay in that order, since together they build a single
 * object.
 */
package no.mellalin.app.models.api;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB "ServiceProductComponentDb".
 */
public final class ServiceProductComponentDbCursor extends Cursor<ServiceProductComponentDb> {
    @Internal
    static final class Factory implements CursorFactory<ServiceProductComponentDb> {
        @Override
        public Cursor<ServiceProductComponentDb> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ServiceProductComponentDbCursor(tx, cursor, boxStoreForEntities);
        }
    }

    @Internal
    private static final ServiceProductComponentDb_.ServiceProductComponentDbIdGetter ID_GETTER = ServiceProductComponentDb_.__ID_GETTER;

    /**
     * Model property IDs cached from ServiceProductComponentDb_ to label the collect slots.
     */
    private final static int __ID_counterType = ServiceProductComponentDb_.counterType.id;
    private final static int __ID_counterAmount = ServiceProductComponentDb_.counterAmount.id;
    private final static int __ID_unitName = ServiceProductComponentDb_.unitName.id;
    private final static int __ID_isUnlimited = ServiceProductComponentDb_.isUnlimited.id;
    private final static int __ID_dbServiceProductId = ServiceProductComponentDb_.dbServiceProductId.id;
    
    public ServiceProductComponentDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ServiceProductComponentDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ServiceProductComponentDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ServiceProductComponentDb entity) {
        String counterType = entity.getCounterType();
        // A null string keeps slot ID 0, so collect skips it.
        int __id1 = counterType != null ? __ID_counterType : 0;
        String counterAmount = entity.getCounterAmount();
        int __id2 = counterAmount != null ? __ID_counterAmount : 0;
        String unitName = entity.getUnitName();
        int __id3 = unitName != null ? __ID_unitName : 0;
        String isUnlimited = entity.isUnlimited();
        int __id4 = isUnlimited != null ? __ID_isUnlimited : 0;

        // The ID argument is 0 here because only the call marked complete uses it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, counterType, __id2, counterAmount, __id3, unitName, __id4, isUnlimited);
        
        // dbServiceProductId goes into the first long slot with no null check, and the other three
        // long slots are unused; the returned ID is what the entity gets.
        long __assignedId2 = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_dbServiceProductId, entity.getDbServiceProductId(), 0, 0,0, 0, 0, 0);
        entity.setId(__assignedId2);
        
        return __assignedId2;
    }
}
