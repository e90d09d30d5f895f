/*
 * Describes the ServiceProductComponentDb entity to ObjectBox: names, entity ID 37, six
 * properties, the ID property, an ID getter and the factory for ServiceProductComponentDbCursor.
 * The library uses __INSTANCE and the EntityInfo getters, while ServiceProductComponentDbCursor
 * reads __ID_GETTER and each property's model ID to fill its collect slots. Static fields
 * initialize in order, so __INSTANCE precedes the Property fields that reference it.
 */
package no.mellalin.app.models.api;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ServiceProductComponentDb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ServiceProductComponentDb_ implements EntityInfo<ServiceProductComponentDb> {

    // @formatter:off
    public static final String __DB_NAME = "ServiceProductComponentDb";

    public static final int __ENTITY_ID = 37;

    public static final String __ENTITY_NAME = "ServiceProductComponentDb";

    public static final Class<ServiceProductComponentDb> __ENTITY_CLASS = ServiceProductComponentDb.class;

    public static final CursorFactory<ServiceProductComponentDb> __CURSOR_FACTORY = new ServiceProductComponentDbCursor.Factory();

    @SuppressWarnings("unused")
    static final ServiceProductComponentDbIdGetter __ID_GETTER = new ServiceProductComponentDbIdGetter();

    /**
     * Single instance handed to each Property constructor and returned to the library as this
     * entity's info.
     */
    public final static ServiceProductComponentDb_ __INSTANCE = new ServiceProductComponentDb_();

    /**
     * Ordinal 0 but model ID 2; ordinals follow __ALL_PROPERTIES while model IDs are what the
     * cursor sends with each value.
     */
    public static final Property<ServiceProductComponentDb> id = new Property<>(__INSTANCE, 0, 2, long.class, "id", true, "id");

    public static final Property<ServiceProductComponentDb> counterType = new Property<>(__INSTANCE, 1, 3, String.class, "counterType");

    public static final Property<ServiceProductComponentDb> counterAmount = new Property<>(__INSTANCE, 2, 4, String.class, "counterAmount");

    public static final Property<ServiceProductComponentDb> unitName = new Property<>(__INSTANCE, 3, 5, String.class, "unitName");

    /**
     * Held as a String, matching the String the cursor gets from isUnlimited().
     */
    public static final Property<ServiceProductComponentDb> isUnlimited = new Property<>(__INSTANCE, 4, 6, String.class, "isUnlimited");

    /**
     * Last by ordinal (5) yet model ID 1; being a long, it is written through a long slot in the
     * cursor's second collect call, not with the strings.
     */
    public static final Property<ServiceProductComponentDb> dbServiceProductId = new Property<>(__INSTANCE, 5, 1, long.class, "dbServiceProductId");

    /**
     * Six entries in ordinal order, 0 through 5, returned by getAllProperties.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ServiceProductComponentDb>[] __ALL_PROPERTIES = new Property[]{
        id,
        counterType,
        counterAmount,
        unitName,
        isUnlimited,
        dbServiceProductId
    };

    public static final Property<ServiceProductComponentDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ServiceProductComponentDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ServiceProductComponentDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ServiceProductComponentDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ServiceProductComponentDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ServiceProductComponentDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns getId for the cursor's getId and for callers of getIdGetter.
     */
    @Internal
    static final class ServiceProductComponentDbIdGetter implements IdGetter<ServiceProductComponentDb> {
        @Override
        public long getId(ServiceProductComponentDb object) {
            return object.getId();
        }
    }

}
