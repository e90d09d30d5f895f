/*
 * Supplies ObjectBox with the metadata for UserInfo: names, model id 2, twelve Property handles,
 * the id getter and the cursor factory. Each Property pairs an ordinal, its position in
 * __ALL_PROPERTIES, with a separate model property id. UserInfoCursor sends these ids, not the
 * ordinals, when it stores values, and the EntityInfo getters return the static fields.
 */
package no.mellalin.app.models.api;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserInfo_ implements EntityInfo<UserInfo> {

    public static final String __ENTITY_NAME = "UserInfo";

    public static final String __DB_NAME = "UserInfo";

    public static final int __ENTITY_ID = 2;

    public static final Class<UserInfo> __ENTITY_CLASS = UserInfo.class;

    public static final CursorFactory<UserInfo> __CURSOR_FACTORY = new UserInfoCursor.Factory();

    static final UserInfoIdGetter __ID_GETTER = new UserInfoIdGetter();

    /**
     * Must stay above the Property fields, which receive it as their owner during static
     * initialisation.
     */
    public final static UserInfo_ __INSTANCE = new UserInfo_();

    /**
     * Ordinal 0 but property id 10: ordinals track the position in __ALL_PROPERTIES, while the id
     * is the value that queries and UserInfoCursor hand to the store.
     */
    public final static Property<UserInfo> id = new Property<>(__INSTANCE, 0, 10, long.class, "id", true, "id");

    public final static Property<UserInfo> subscriberId = new Property<>(__INSTANCE, 1, 1, String.class, "subscriberId");

    public final static Property<UserInfo> firstName = new Property<>(__INSTANCE, 2, 2, String.class, "firstName");

    public final static Property<UserInfo> lastName = new Property<>(__INSTANCE, 3, 3, String.class, "lastName");

    public final static Property<UserInfo> email = new Property<>(__INSTANCE, 4, 4, String.class, "email");

    public final static Property<UserInfo> cellPhone = new Property<>(__INSTANCE, 5, 5, String.class, "cellPhone");

    public final static Property<UserInfo> address = new Property<>(__INSTANCE, 6, 6, String.class, "address");

    public final static Property<UserInfo> city = new Property<>(__INSTANCE, 7, 7, String.class, "city");

    public final static Property<UserInfo> zipCode = new Property<>(__INSTANCE, 8, 8, String.class, "zipCode");

    /**
     * From here ids again differ from ordinals: paymentMethod goes from ordinal 9 to id 11,
     * birthday from 10 to 15, and timestamp from 11 to 9.
     */
    public final static Property<UserInfo> paymentMethod = new Property<>(__INSTANCE, 9, 11, String.class, "paymentMethod");

    public final static Property<UserInfo> birthday = new Property<>(__INSTANCE, 10, 15, String.class, "birthday");

    /**
     * The only long besides id; UserInfoCursor writes it through a long slot of collect313311 on
     * every put.
     */
    public final static Property<UserInfo> timestamp = new Property<>(__INSTANCE, 11, 9, long.class, "timestamp");

    /**
     * Kept in ordinal order, from id at index 0 to timestamp at 11.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UserInfo>[] __ALL_PROPERTIES = new Property[] {id, subscriberId, firstName, lastName, email, cellPhone, address, city, zipCode, paymentMethod, birthday, timestamp};

    public final static Property<UserInfo> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<UserInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<UserInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the key that UserInfoCursor passes on its completing call; 0 means the object has
     * not been stored.
     */
    static final class UserInfoIdGetter implements IdGetter<UserInfo> {
        @Override
        public long getId(UserInfo object) {
            return object.getId();
        }
    }

}
