/*
 * Writes UserProductComponentsDb objects into the ObjectBox store in one native collect call,
 * alongside a dbProductId long not present in UserProductComponents. put reads the primitive id
 * directly, sends non-null strings under their property ids, and fills the long slots with
 * dbProductId, amount and isUnlimited. It then writes the returned id back to the entity.
 * UserProductComponentsDb_ supplies the ids and getter, and Factory builds the cursor for the
 * store.
 */
package no.mellalin.app.models.api.userproduct.userproductcomponents;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for the UserProductComponentsDb entity.
 */
public final class UserProductComponentsDbCursor extends Cursor<UserProductComponentsDb> {
    private final static int __ID_type = UserProductComponentsDb_.type.id;
    private final static int __ID_country = UserProductComponentsDb_.country.id;
    private final static int __ID_amount = UserProductComponentsDb_.amount.id;
    private final static int __ID_unit = UserProductComponentsDb_.unit.id;
    private final static int __ID_isUnlimited = UserProductComponentsDb_.isUnlimited.id;

    /**
     * Model id of dbProductId; UserProductComponentsDb_ gives it id 1 even though it is the last
     * property by ordinal.
     */
    private final static int __ID_dbProductId = UserProductComponentsDb_.dbProductId.id;


    private static final UserProductComponentsDb_.UserProductComponentsDbIdGetter ID_GETTER = UserProductComponentsDb_.__ID_GETTER;

    public UserProductComponentsDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserProductComponentsDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserProductComponentsDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UserProductComponentsDb entity) {
        String type = entity.getType();
        int __id_type = type != null ? __ID_type : 0;
        String country = entity.getCountry();
        int __id_countryn = country != null ? __ID_country : 0;
        String unit = entity.getUnit();
        // A null unit or other string passes property id 0, and the native side then skips that
        // slot.
        int __id_unit = unit != null ? __ID_unit : 0;

        // prodId is the entity's own id, not dbProductId; 0 asks the store to assign a new id.
        long prodId = entity.getId();


        // Both flags make this a single complete write. The three long slots carry dbProductId,
        // amount and isUnlimited as 1 or 0, while the byte-array, int, float and double slots are
        // unused with id 0.
        long id2 = collect313311(cursor, prodId, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_type, type,
                __id_countryn, country,
                __id_unit, unit,
                0, null,
                __ID_dbProductId, entity.getDbProductId(),
                __ID_amount, entity.getAmount(),
                __ID_isUnlimited, entity.isUnlimited() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Saving the returned id on the entity makes a later put update this record rather than
        // insert a new one.
        entity.setId(id2);
        return id2;
    }

    static final class Factory implements CursorFactory<UserProductComponentsDb> {
        public Cursor<UserProductComponentsDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserProductComponentsDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
