/*
 * Writes UserProductAddnInfoDb objects into the ObjectBox store through a native cursor, matching
 * UserProductAddnInfoCursor except for one added long field, dbProductId. put first sends the four
 * String fields with PUT_FLAG_FIRST. It then sends dbProductId and the two booleans with the
 * entity id under PUT_FLAG_COMPLETE, and stores the returned id on the entity. Property ids and
 * the id getter come from UserProductAddnInfoDb_, and Factory lets the store create this cursor
 * per transaction.
 */
package no.mellalin.app.models.api.userproduct.userproductcomponents;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for the UserProductAddnInfoDb entity.
 */
public final class UserProductAddnInfoDbCursor extends Cursor<UserProductAddnInfoDb> {

    // Fields & methods taken from entity:
    private final static int __ID_group = UserProductAddnInfoDb_.group.id;
    private final static int __ID_rlah = UserProductAddnInfoDb_.rlah.id;
    private final static int __ID_rollover_min = UserProductAddnInfoDb_.rollover_min.id;
    private final static int __ID_incl = UserProductAddnInfoDb_.incl.id;
    private final static int __ID_incl_main = UserProductAddnInfoDb_.incl_main.id;
    private final static int __ID_land = UserProductAddnInfoDb_.land.id;

    /**
     * Model id of the dbProductId property, which the completing call fills in its first long
     * slot.
     */
    private final static int __ID_dbProductId = UserProductAddnInfoDb_.dbProductId.id;


    /**
     * Same getter object that UserProductAddnInfoDb_.getIdGetter hands out, so both paths read the
     * id identically.
     */
    private static final UserProductAddnInfoDb_.UserProductAddnInfoDbIdGetter ID_GETTER = UserProductAddnInfoDb_.__ID_GETTER;

    public UserProductAddnInfoDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserProductAddnInfoDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserProductAddnInfoDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UserProductAddnInfoDb entity) {
        String group = entity.getGroup();
        // Null strings get property id 0 so their slot is ignored; a null land, for instance,
        // sends 0 with a null value.
        int __id_group = group != null ? __ID_group : 0;
        String incl = entity.getIncl();
        int __id_incl = incl != null ? __ID_incl : 0;
        String incl_main = entity.getIncl_main();
        int __id_incl_main = incl_main != null ? __ID_incl_main : 0;
        String land = entity.getLand();
        int __id_land = land != null ? __ID_land : 0;

        // First call collects the strings; the second completes the put and returns the id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_group, group,
                __id_incl, incl,
                __id_incl_main, incl_main,
                __id_land, land);

        // The three long slots hold dbProductId and the two booleans as 1 or 0, and the fourth
        // pair is unused with id 0. An entity id of 0 makes the store assign a fresh id.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_dbProductId, entity.getDbProductId(),
                __ID_rlah, entity.getRlah() ? 1 : 0,
                __ID_rollover_min, entity.getRollover_min() ? 1 : 0,
                0, 0);


        // Copies the store's id onto the object, so saving it again updates the same record.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<UserProductAddnInfoDb> {
        public Cursor<UserProductAddnInfoDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserProductAddnInfoDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
