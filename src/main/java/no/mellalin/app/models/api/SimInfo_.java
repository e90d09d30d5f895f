/*
 * Gives ObjectBox the metadata for SimInfo: names, model id 25, four Property handles for queries,
 * the id getter and the cursor factory used to create SimInfoCursor. The EntityInfo getters return
 * these static values, and SimInfoCursor reads the Property ids when its own class initialises.
 */
package no.mellalin.app.models.api;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SimInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SimInfo_ implements EntityInfo<SimInfo> {

    public static final String __ENTITY_NAME = "SimInfo";

    public static final String __DB_NAME = "SimInfo";

    public static final int __ENTITY_ID = 25;

    public static final Class<SimInfo> __ENTITY_CLASS = SimInfo.class;

    public static final CursorFactory<SimInfo> __CURSOR_FACTORY = new SimInfoCursor.Factory();

    static final SimInfoIdGetter __ID_GETTER = new SimInfoIdGetter();

    /**
     * Created before the Property fields, which take it as their owner; moving it lower would
     * leave them with a null reference.
     */
    public final static SimInfo_ __INSTANCE = new SimInfo_();

    /**
     * Ordinal 0 and property id 1, flagged as the key; sim, pin and puk follow with ordinals 1 to
     * 3 and ids 2 to 4.
     */
    public final static Property<SimInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<SimInfo> sim = new Property<>(__INSTANCE, 1, 2, String.class, "sim");

    public final static Property<SimInfo> pin = new Property<>(__INSTANCE, 2, 3, String.class, "pin");

    public final static Property<SimInfo> puk = new Property<>(__INSTANCE, 3, 4, String.class, "puk");

    /**
     * Kept in ordinal order, so each index equals the Property's second constructor argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SimInfo>[] __ALL_PROPERTIES = new Property[] {id, sim, pin, puk};

    public final static Property<SimInfo> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<SimInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<SimInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SimInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SimInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SimInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Shared through __ID_GETTER, which SimInfoCursor.getId also calls.
     */
    static final class SimInfoIdGetter implements IdGetter<SimInfo> {
        @Override
        public long getId(SimInfo object) {
            return object.getId();
        }
    }

}
