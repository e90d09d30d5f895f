/*
 * Holds the metadata ObjectBox uses for UserCredentials: names, entity id, three properties, the
 * id property, the id getter and the cursor factory. The library works through the single
 * __INSTANCE. UserCredentialsCursor reads the property ids from the static fields here.
 */
package no.mellalin.app.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox entity metadata for UserCredentials.
 */
public final class UserCredentials_ implements EntityInfo<UserCredentials> {
    // Leave initializers at the top
    public final static String __DB_NAME = "UserCredentials";
    public final static int __ENTITY_ID = 3;
    public final static String __ENTITY_NAME = "UserCredentials";
    public final static Class<UserCredentials> __ENTITY_CLASS = UserCredentials.class;
    public final static CursorFactory<UserCredentials> __CURSOR_FACTORY = new UserCredentialsCursor.Factory();
    final static UserCredentialsIdGetter __ID_GETTER = new UserCredentialsIdGetter();
    /**
     * This is assigned before the Property fields, since static fields initialize in order and
     * each Property takes it as its first argument.
     */
    public final static UserCredentials_ __INSTANCE = new UserCredentials_();

    /**
     * Ordinal 0 and property id 1, flagged as the id, with database name "id".
     */
    public final static Property<UserCredentials> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * These two have ordinals 1 and 2 but property ids 4 and 5. The cursor stores values under the
     * ids, so those numbers, not positions, link each field to its stored data.
     */
    public final static Property<UserCredentials> encryptedUserId = new Property<>(__INSTANCE, 1, 4, String.class, "encryptedUserId");
    public final static Property<UserCredentials> encryptedPassword = new Property<>(__INSTANCE, 2, 5, String.class, "encryptedPassword");

    /**
     * The order matches the ordinals. getAllProperties hands out this array itself.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UserCredentials>[] __ALL_PROPERTIES = new Property[]{
            id,
            encryptedUserId,
            encryptedPassword
    };

    /**
     * Returned by getIdProperty; this is the same object as the first array entry.
     */
    public final static Property<UserCredentials> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<UserCredentials> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<UserCredentials>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserCredentials> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserCredentials> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserCredentials> getCursorFactory() {
        // This is the one shared Factory created above.
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @SuppressWarnings("unchecked")
    final static class UserCredentialsIdGetter implements IdGetter<UserCredentials> {
        @Override
        public long getId(UserCredentials object) {
            // Returns the id written by UserCredentialsCursor.put.
            return object.getId();
        }
    }
}
