/*
 * Describes the UserProductAddnInfo entity to ObjectBox. It lists the entity names, model entity
 * id 54, seven properties, the id property, an id getter and a cursor factory. The getters only
 * return static fields built once at class load, so every caller shares one set of objects.
 * UserProductAddnInfoCursor takes its property ids and __ID_GETTER from here, and the store uses
 * __CURSOR_FACTORY to open that cursor.
 */
package no.mellalin.app.models.api.userproduct.userproductcomponents;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * See {@link UserProductAddnInfo}.
 */
public final class UserProductAddnInfo_ implements EntityInfo<UserProductAddnInfo> {

    public static final String __DB_NAME = "UserProductAddnInfo";
    /**
     * Model id of this entity; UserProductAddnInfoDb_ declares 55 for the entity with the extra
     * dbProductId field.
     */
    public static final int __ENTITY_ID = 54;
    public static final String __ENTITY_NAME = "UserProductAddnInfo";
    public static final Class<UserProductAddnInfo> __ENTITY_CLASS = UserProductAddnInfo.class;
    /**
     * Built before __INSTANCE; getCursorFactory returns this object, which creates
     * UserProductAddnInfoCursor instances.
     */
    public static final CursorFactory<UserProductAddnInfo> __CURSOR_FACTORY = new UserProductAddnInfoCursor.Factory();
    static final UserProductAddnInfoIdGetter __ID_GETTER = new UserProductAddnInfoIdGetter();
    public static final UserProductAddnInfo_ __INSTANCE = new UserProductAddnInfo_();

    // __INSTANCE must be initialized before the properties, which reference it.

    // region Properties

    public static final Property<UserProductAddnInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Arguments are entity info, ordinal, model property id, type and name. The ordinal is the
     * position in __ALL_PROPERTIES and the model id is one higher, so incl is ordinal 4 and id 5.
     */
    public static final Property<UserProductAddnInfo> group = new Property<>(__INSTANCE, 1, 2, String.class, "group");
    /**
     * A boolean property; the cursor writes it as 1 or 0 in a long slot.
     */
    public static final Property<UserProductAddnInfo> rlah = new Property<>(__INSTANCE, 2, 3, boolean.class, "rlah");
    public static final Property<UserProductAddnInfo> rollover_min = new Property<>(__INSTANCE, 3, 4, boolean.class, "rollover_min");
    public static final Property<UserProductAddnInfo> incl = new Property<>(__INSTANCE, 4, 5, String.class, "incl");
    public static final Property<UserProductAddnInfo> incl_main = new Property<>(__INSTANCE, 5, 6, String.class, "incl_main");
    public static final Property<UserProductAddnInfo> land = new Property<>(__INSTANCE, 6, 7, String.class, "land");


    // endregion Properties

    @SuppressWarnings("unchecked")
    public static final Property<UserProductAddnInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            group,
            rlah,
            rollover_min,
            incl,
            incl_main,
            land
    };
    /**
     * Tells the store which property is the id; it is the same id constant declared first.
     */
    public static final Property<UserProductAddnInfo> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<UserProductAddnInfo> getEntityClass() {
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
    public Property<UserProductAddnInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserProductAddnInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserProductAddnInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserProductAddnInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class UserProductAddnInfoIdGetter implements IdGetter<UserProductAddnInfo> {
        public long getId(UserProductAddnInfo object) {
            // Returns the primitive id as is; UserProductAddnInfoCursor.getId reaches this through
            // __ID_GETTER.
            return object.getId();
        }
    }


}
