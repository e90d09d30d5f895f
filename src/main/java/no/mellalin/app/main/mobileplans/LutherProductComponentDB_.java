/*
 * Describes the LutherProductComponentDB entity to ObjectBox: names, entity id, property list, id
 * property, id getter and cursor factory. The static Property fields can be used in queries.
 * LutherProductComponentDBCursor also reads their ids to label each value during put, so changing
 * an id here changes which slot a value is written to.
 */
package no.mellalin.app.main.mobileplans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LutherProductComponentDB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LutherProductComponentDB_ implements EntityInfo<LutherProductComponentDB> {

    /**
     * Declared before the Property fields because each of them receives __INSTANCE in its
     * constructor; static fields initialise in source order, so moving this line below them would
     * pass null.
     */
    public static final LutherProductComponentDB_ __INSTANCE = new LutherProductComponentDB_();

    public static final String __DB_NAME = "LutherProductComponentDB";

    /**
     * Number of this entity inside the store's model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 27;

    public static final String __ENTITY_NAME = "LutherProductComponentDB";

    public static final Class<LutherProductComponentDB> __ENTITY_CLASS = LutherProductComponentDB.class;

    /**
     * The factory ObjectBox calls to make a LutherProductComponentDBCursor for each transaction.
     */
    public static final CursorFactory<LutherProductComponentDB> __CURSOR_FACTORY = new LutherProductComponentDBCursor.Factory();

    /**
     * Shared with LutherProductComponentDBCursor, which uses it in getId.
     */
    static final LutherProductComponentDBIdGetter __ID_GETTER = new LutherProductComponentDBIdGetter();

    /**
     * Arguments are entity info, ordinal, property id, Java type, name, an id flag and the
     * database name; the true flag marks this property as the entity's id.
     */
    public final static Property<LutherProductComponentDB> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<LutherProductComponentDB> counterType = new Property<>(__INSTANCE, 1, 2, String.class, "counterType");

    public final static Property<LutherProductComponentDB> counterAmount = new Property<>(__INSTANCE, 2, 3, String.class, "counterAmount");

    public final static Property<LutherProductComponentDB> unitName = new Property<>(__INSTANCE, 3, 4, String.class, "unitName");

    public final static Property<LutherProductComponentDB> isUnlimited = new Property<>(__INSTANCE, 4, 5, String.class, "isUnlimited");

    /**
     * Property ids jump from 5 to 7 here while ordinals run 4 to 5; the cursor labels values by
     * id, not by ordinal.
     */
    public final static Property<LutherProductComponentDB> dbTopupProductId = new Property<>(__INSTANCE, 5, 7, long.class, "dbTopupProductId");

    public final static Property<LutherProductComponentDB> dbProductAddonId = new Property<>(__INSTANCE, 6, 8, long.class, "dbProductAddonId");

    /**
     * The array order follows the ordinals 0 to 6 given in each Property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LutherProductComponentDB>[] __ALL_PROPERTIES = new Property[] {
        id,
        counterType,
        counterAmount,
        unitName,
        isUnlimited,
        dbTopupProductId,
        dbProductAddonId
    };

    /**
     * The same object as id, returned by getIdProperty.
     */
    public final static Property<LutherProductComponentDB> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<LutherProductComponentDB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<LutherProductComponentDB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LutherProductComponentDB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LutherProductComponentDB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LutherProductComponentDB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id straight from the entity; the cursor's getId goes through this.
     */
    static final class LutherProductComponentDBIdGetter implements IdGetter<LutherProductComponentDB> {
        @Override
        public long getId(LutherProductComponentDB object) {
            return object.getId();
        }
    }
}
