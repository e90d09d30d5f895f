/*
 * Writes UserProductAddnInfo objects into the ObjectBox store through a native cursor handle,
 * tagging each field with the property id declared in UserProductAddnInfo_. put makes two calls in
 * a fixed order. The first, flagged PUT_FLAG_FIRST, sends the four String fields. The second,
 * flagged PUT_FLAG_COMPLETE, sends the two boolean fields with the entity id, and its returned id
 * is copied back onto the entity. The nested Factory is how the store builds this cursor for a
 * transaction.
 */
package no.mellalin.app.models.api.userproduct.userproductcomponents;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for the UserProductAddnInfo entity.
 */
public final class UserProductAddnInfoCursor extends Cursor<UserProductAddnInfo> {

    // Fields & methods taken from entity:
    private final static int __ID_group = UserProductAddnInfo_.group.id;
    /**
     * Each constant holds a property's model id, not its position in the entity; put passes these
     * ids so the native side knows which column each value fills.
     */
    private final static int __ID_rlah = UserProductAddnInfo_.rlah.id;
    private final static int __ID_rollover_min = UserProductAddnInfo_.rollover_min.id;
    private final static int __ID_incl = UserProductAddnInfo_.incl.id;
    private final static int __ID_incl_main = UserProductAddnInfo_.incl_main.id;
    private final static int __ID_land = UserProductAddnInfo_.land.id;


    /**
     * Shared with UserProductAddnInfo_, so getId here and the entity info's id getter are the same
     * object.
     */
    private static final UserProductAddnInfo_.UserProductAddnInfoIdGetter ID_GETTER = UserProductAddnInfo_.__ID_GETTER;

    public UserProductAddnInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserProductAddnInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserProductAddnInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UserProductAddnInfo entity) {
        String group = entity.getGroup();
        // A null string is sent under property id 0, which makes the native side skip that slot;
        // for example a null group passes 0 and no group value is written.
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

        // An entity id of 0 asks the store to assign a new id, and a nonzero id overwrites that
        // record. Booleans travel in long slots as 1 or 0, and the two unused slot pairs carry
        // property id 0.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_rlah, entity.getRlah() ? 1 : 0,
                __ID_rollover_min, entity.getRollover_min() ? 1 : 0,
                0, 0,
                0, 0);


        // Writing the assigned id back means a later put of the same object updates its record
        // instead of adding another.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<UserProductAddnInfo> {
        public Cursor<UserProductAddnInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserProductAddnInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
