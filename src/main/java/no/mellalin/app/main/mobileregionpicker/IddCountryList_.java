/*
 * Describes the IddCountryList entity to the ObjectBox store: a primary key and one string
 * property, countryCodeSelection, plus the entity's names, model id and a factory for
 * IddCountryListCursor. The store reads these through the EntityInfo getters, and the cursor
 * copies the property id and the id getter from this class.
 */
package no.mellalin.app.main.mobileregionpicker;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class IddCountryList_ implements EntityInfo<IddCountryList> {

    public static final Class<IddCountryList> __ENTITY_CLASS = IddCountryList.class;

    public static final CursorFactory<IddCountryList> __CURSOR_FACTORY = new IddCountryListCursor.Factory();

    static final IddCountryListIdGetter __ID_GETTER = new IddCountryListIdGetter();

    /**
     * Declared above the Property fields so it is already set when they take it as owner.
     */
    public static final IddCountryList_ __INSTANCE = new IddCountryList_();

    /**
     * Primary key at position 0, property id 1.
     */
    public static final Property<IddCountryList> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1, property id 2; IddCountryListCursor passes this id in its put.
     */
    public static final Property<IddCountryList> countryCodeSelection = new Property<>(__INSTANCE, 1, 2, String.class, "countryCodeSelection");

    /**
     * Order matches the positions 0 and 1; getAllProperties returns it.
     */
    public static final Property<IddCountryList>[] __ALL_PROPERTIES = new Property[] {
        id,
        countryCodeSelection
    };

    public static final Property<IddCountryList> __ID_PROPERTY = id;

    /**
     * Model id of the entity, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 33;

    public static final String __DB_NAME = "IddCountryList";

    public static final String __ENTITY_NAME = "IddCountryList";

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<IddCountryList> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<IddCountryList>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IddCountryList> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IddCountryList> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IddCountryList> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the primary key through getId; shared with IddCountryListCursor.
     */
    static final class IddCountryListIdGetter implements IdGetter<IddCountryList> {
        @Override
        public long getId(IddCountryList object) {
            return object.getId();
        }
    }
}
