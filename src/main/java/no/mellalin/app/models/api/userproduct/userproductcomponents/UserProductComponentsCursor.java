/*
 * Writes UserProductComponents objects into the ObjectBox store with a single native collect call
 * that carries the whole object. The entity's id is a nullable Long, so put turns null into 0 to
 * ask for a new id, then writes the returned id back. String fields are sent only under their
 * property id when non-null. Property ids and the id getter come from UserProductComponents_, and
 * Factory lets the store open this cursor in a transaction.
 */
package no.mellalin.app.models.api.userproduct.userproductcomponents;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for the UserProductComponents entity.
 */
public final class UserProductComponentsCursor extends Cursor<UserProductComponents> {
    /**
     * Model property ids from UserProductComponents_; put sends these, not ordinals, to name each
     * column.
     */
    private final static int __ID_type = UserProductComponents_.type.id;
    private final static int __ID_country = UserProductComponents_.country.id;
    private final static int __ID_amount = UserProductComponents_.amount.id;
    private final static int __ID_unit = UserProductComponents_.unit.id;
    private final static int __ID_isUnlimited = UserProductComponents_.isUnlimited.id;


    private static final UserProductComponents_.UserProductComponentsIdGetter ID_GETTER = UserProductComponents_.__ID_GETTER;

    public UserProductComponentsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserProductComponents_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserProductComponents entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UserProductComponents entity) {
        Long idEntity = entity.getId();
        // A null id becomes 0, which the store treats as a new object; a stored id such as 7
        // updates that record.
        long id = idEntity != null ? idEntity : 0;
        String type = entity.getType();
        int __id_type = type != null ? __ID_type : 0;
        String country = entity.getCountry();
        // Null strings are sent with property id 0 so the slot is skipped.
        int __id_countryn = country != null ? __ID_country : 0;
        String unit = entity.getUnit();
        int __id_unit = unit != null ? __ID_unit : 0;


        // One call flagged both FIRST and COMPLETE writes everything. collect313311 takes three
        // string slots, one byte-array slot, three long slots, three int slots, one float and one
        // double. amount and isUnlimited (as 1 or 0) fill two long slots, and every other slot
        // pair has id 0.
        long id2 = collect313311(cursor, id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_type, type,
                __id_countryn, country,
                __id_unit, unit,
                0, null,
                __ID_amount, entity.getAmount(),
                __ID_isUnlimited, entity.isUnlimited() ? 1 : 0,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Stores the assigned id on the entity, so a null id becomes the new id and a repeat put
        // updates that record.
        entity.setId(id2);
        return id2;
    }

    static final class Factory implements CursorFactory<UserProductComponents> {
        public Cursor<UserProductComponents> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserProductComponentsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
