/*
 * Describes the UserProductComponentsDb entity to ObjectBox. It gives the names, model entity id
 * 39, seven properties, the id property, an id getter and a cursor factory. The getters return
 * fixed static objects created once. UserProductComponentsDbCursor reads each property's .id from
 * here, so the model ids declared below, not the ordinals, decide which column a value lands in.
 */
package no.mellalin.app.models.api.userproduct.userproductcomponents;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * See {@link UserProductComponentsDb}.
 */
public final class UserProductComponentsDb_ implements EntityInfo<UserProductComponentsDb> {

    public static final String __DB_NAME = "UserProductComponentsDb";
    /**
     * Model id of this entity; UserProductComponents_ uses 42.
     */
    public static final int __ENTITY_ID = 39;
    public static final String __ENTITY_NAME = "UserProductComponentsDb";
    public static final Class<UserProductComponentsDb> __ENTITY_CLASS = UserProductComponentsDb.class;
    /**
     * Built before __INSTANCE; the store calls getCursorFactory to get this and create
     * UserProductComponentsDbCursor objects.
     */
    public static final CursorFactory<UserProductComponentsDb> __CURSOR_FACTORY = new UserProductComponentsDbCursor.Factory();
    static final UserProductComponentsDbIdGetter __ID_GETTER = new UserProductComponentsDbIdGetter();
    public static final UserProductComponentsDb_ __INSTANCE = new UserProductComponentsDb_();

    // __INSTANCE must be initialized before the properties, which reference it.

    // region Properties

    public static final Property<UserProductComponentsDb> id = new Property<>(__INSTANCE, 0, 2, long.class, "id", true, "id");
    /**
     * Arguments are entity info, ordinal, model property id, type and name. Here the model id runs
     * one above the ordinal, so type is ordinal 1 and id 3, because model id 1 belongs to
     * dbProductId.
     */
    public static final Property<UserProductComponentsDb> type = new Property<>(__INSTANCE, 1, 3, String.class, "type");
    public static final Property<UserProductComponentsDb> country = new Property<>(__INSTANCE, 2, 4, String.class, "country");
    /**
     * Declared int, yet the cursor passes it in a long slot of collect313311.
     */
    public static final Property<UserProductComponentsDb> amount = new Property<>(__INSTANCE, 3, 5, int.class, "amount");
    public static final Property<UserProductComponentsDb> unit = new Property<>(__INSTANCE, 4, 6, String.class, "unit");
    public static final Property<UserProductComponentsDb> isUnlimited = new Property<>(__INSTANCE, 5, 7, boolean.class, "isUnlimited");
    /**
     * Ordinal 6 keeps it last in __ALL_PROPERTIES, while model id 1 is what the cursor sends for
     * it.
     */
    public static final Property<UserProductComponentsDb> dbProductId = new Property<>(__INSTANCE, 6, 1, long.class, "dbProductId");


    // endregion Properties

    @SuppressWarnings("unchecked")
    public static final Property<UserProductComponentsDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            country,
            amount,
            unit,
            isUnlimited,
            dbProductId
    };
    /**
     * The id property handed to the store; it is the id constant with ordinal 0 and model id 2.
     */
    public static final Property<UserProductComponentsDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<UserProductComponentsDb> getEntityClass() {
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
    public Property<UserProductComponentsDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserProductComponentsDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserProductComponentsDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserProductComponentsDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class UserProductComponentsDbIdGetter implements IdGetter<UserProductComponentsDb> {
        public long getId(UserProductComponentsDb object) {
            // Reads the primitive id directly; UserProductComponentsDbCursor.getId calls this
            // through __ID_GETTER.
            return object.getId();
        }
    }


}
