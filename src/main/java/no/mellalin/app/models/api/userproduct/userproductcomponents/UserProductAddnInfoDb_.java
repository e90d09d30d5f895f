/*
 * Describes the UserProductAddnInfoDb entity to ObjectBox. It gives the entity's names, its model
 * entity id 55, its eight properties, which property is the id, how to read an object's id and how
 * to create a cursor. Each getter returns one static field, so every caller shares the same
 * objects. UserProductAddnInfoDbCursor reads the property ids and __ID_GETTER from here when it
 * writes objects.
 */
package no.mellalin.app.models.api.userproduct.userproductcomponents;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * See {@link UserProductAddnInfoDb}.
 */
public final class UserProductAddnInfoDb_ implements EntityInfo<UserProductAddnInfoDb> {

    public static final String __DB_NAME = "UserProductAddnInfoDb";
    /**
     * Model id of this entity; the sibling UserProductAddnInfo_ declares 54.
     */
    public static final int __ENTITY_ID = 55;
    public static final String __ENTITY_NAME = "UserProductAddnInfoDb";
    public static final Class<UserProductAddnInfoDb> __ENTITY_CLASS = UserProductAddnInfoDb.class;
    /**
     * Created before __INSTANCE; getCursorFactory returns this same factory, whose createCursor
     * builds a UserProductAddnInfoDbCursor.
     */
    public static final CursorFactory<UserProductAddnInfoDb> __CURSOR_FACTORY = new UserProductAddnInfoDbCursor.Factory();
    static final UserProductAddnInfoDbIdGetter __ID_GETTER = new UserProductAddnInfoDbIdGetter();
    public static final UserProductAddnInfoDb_ __INSTANCE = new UserProductAddnInfoDb_();

    // __INSTANCE must be initialized before the properties, which reference it.

    // region Properties

    public static final Property<UserProductAddnInfoDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Arguments are the entity info, the ordinal, the model property id, the Java type and the
     * name. Here each ordinal matches the position in __ALL_PROPERTIES and the model id is the
     * ordinal plus one, so group is ordinal 1 and id 2.
     */
    public static final Property<UserProductAddnInfoDb> group = new Property<>(__INSTANCE, 1, 2, String.class, "group");
    /**
     * Declared as boolean, and the cursor stores it as a long of 1 or 0.
     */
    public static final Property<UserProductAddnInfoDb> rlah = new Property<>(__INSTANCE, 2, 3, boolean.class, "rlah");
    public static final Property<UserProductAddnInfoDb> rollover_min = new Property<>(__INSTANCE, 3, 4, boolean.class, "rollover_min");
    public static final Property<UserProductAddnInfoDb> incl = new Property<>(__INSTANCE, 4, 5, String.class, "incl");
    public static final Property<UserProductAddnInfoDb> incl_main = new Property<>(__INSTANCE, 5, 6, String.class, "incl_main");
    public static final Property<UserProductAddnInfoDb> land = new Property<>(__INSTANCE, 6, 7, String.class, "land");
    /**
     * A plain long column, not a relation; the cursor passes it in the first long slot of its
     * completing call.
     */
    public static final Property<UserProductAddnInfoDb> dbProductId = new Property<>(__INSTANCE, 7, 8, long.class, "dbProductId");


    // endregion Properties

    @SuppressWarnings("unchecked")
    public static final Property<UserProductAddnInfoDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            group,
            rlah,
            rollover_min,
            incl,
            incl_main,
            land,
            dbProductId
    };
    /**
     * The id property reported to the store; it is the same object as the id constant above.
     */
    public static final Property<UserProductAddnInfoDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<UserProductAddnInfoDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<UserProductAddnInfoDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserProductAddnInfoDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserProductAddnInfoDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserProductAddnInfoDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class UserProductAddnInfoDbIdGetter implements IdGetter<UserProductAddnInfoDb> {
        public long getId(UserProductAddnInfoDb object) {
            // UserProductAddnInfoDbCursor.getId delegates here through __ID_GETTER and returns the
            // entity's primitive id unchanged.
            return object.getId();
        }
    }


}
