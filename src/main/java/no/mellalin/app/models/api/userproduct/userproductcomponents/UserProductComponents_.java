/*
 * Describes the UserProductComponents entity to ObjectBox. It gives the names, model entity id 42,
 * six properties with a nullable Long id, the id property, an id getter and a cursor factory. Each
 * getter returns a static object created once at class load. UserProductComponentsCursor takes its
 * property ids and __ID_GETTER from here, and the store uses __CURSOR_FACTORY to create that
 * cursor.
 */
package no.mellalin.app.models.api.userproduct.userproductcomponents;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * See {@link UserProductComponents}.
 */
public final class UserProductComponents_ implements EntityInfo<UserProductComponents> {

    public static final String __DB_NAME = "UserProductComponents";
    /**
     * Model id of this entity; UserProductComponentsDb_ uses 39.
     */
    public static final int __ENTITY_ID = 42;
    public static final String __ENTITY_NAME = "UserProductComponents";
    public static final Class<UserProductComponents> __ENTITY_CLASS = UserProductComponents.class;
    /**
     * Made before __INSTANCE; getCursorFactory returns it, and it builds
     * UserProductComponentsCursor instances.
     */
    public static final CursorFactory<UserProductComponents> __CURSOR_FACTORY = new UserProductComponentsCursor.Factory();
    static final UserProductComponentsIdGetter __ID_GETTER = new UserProductComponentsIdGetter();
    public static final UserProductComponents_ __INSTANCE = new UserProductComponents_();

    // __INSTANCE must be initialized before the properties, which reference it.

    // region Properties

    public static final Property<UserProductComponents> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    /**
     * Arguments are entity info, ordinal, model property id, type and name; the model id is the
     * ordinal plus one, so type is ordinal 1 and id 2.
     */
    public static final Property<UserProductComponents> type = new Property<>(__INSTANCE, 1, 2, String.class, "type");
    public static final Property<UserProductComponents> country = new Property<>(__INSTANCE, 2, 3, String.class, "country");
    /**
     * Declared int, while the cursor sends it through a long slot.
     */
    public static final Property<UserProductComponents> amount = new Property<>(__INSTANCE, 3, 4, int.class, "amount");
    public static final Property<UserProductComponents> unit = new Property<>(__INSTANCE, 4, 5, String.class, "unit");
    public static final Property<UserProductComponents> isUnlimited = new Property<>(__INSTANCE, 5, 6, boolean.class, "isUnlimited");


    // endregion Properties

    @SuppressWarnings("unchecked")
    public static final Property<UserProductComponents>[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            country,
            amount,
            unit,
            isUnlimited
    };
    /**
     * The id property reported to the store; unlike the other entities it is typed Long, so it can
     * be null before the first put.
     */
    public static final Property<UserProductComponents> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<UserProductComponents> getEntityClass() {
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
    public Property<UserProductComponents>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserProductComponents> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserProductComponents> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserProductComponents> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class UserProductComponentsIdGetter implements IdGetter<UserProductComponents> {
        public long getId(UserProductComponents object) {
            Long id = object.getId();
            // A null id reads as 0, the same value the cursor sends for a new object, so an
            // unsaved entity's id is 0 here rather than null.
            return id != null ? id : 0;
        }
    }


}
