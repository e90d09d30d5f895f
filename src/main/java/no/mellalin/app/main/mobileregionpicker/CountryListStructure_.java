/*
 * Describes the CountryListStructure entity to the ObjectBox store: an id plus two string
 * properties, the entity's names and model id, and the factory that creates
 * CountryListStructureCursor instances. The store reads this metadata through the EntityInfo
 * getters on the shared __INSTANCE, and the cursor copies the property ids and the id getter from
 * here.
 */
package no.mellalin.app.main.mobileregionpicker;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CountryListStructure_ implements EntityInfo<CountryListStructure> {

    public static final Class<CountryListStructure> __ENTITY_CLASS = CountryListStructure.class;

    public static final CursorFactory<CountryListStructure> __CURSOR_FACTORY = new CountryListStructureCursor.Factory();

    static final CountryListStructureIdGetter __ID_GETTER = new CountryListStructureIdGetter();

    /**
     * Declared before the Property fields that take it as owner, because static fields initialise
     * in textual order.
     */
    public static final CountryListStructure_ __INSTANCE = new CountryListStructure_();

    /**
     * Primary key; here the position 0 and the property id 1 happen to differ by one, as they do
     * for the two fields below.
     */
    public static final Property<CountryListStructure> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * CountryListStructureCursor passes this property's id 2 with the productGroup string.
     */
    public static final Property<CountryListStructure> productGroup = new Property<>(__INSTANCE, 1, 2, String.class, "productGroup");

    public static final Property<CountryListStructure> countryCodeSelection = new Property<>(__INSTANCE, 2, 3, String.class, "countryCodeSelection");

    /**
     * Order must match the position arguments 0 to 2; getAllProperties returns this array.
     */
    public static final Property<CountryListStructure>[] __ALL_PROPERTIES = new Property[] {
        id,
        productGroup,
        countryCodeSelection
    };

    public static final Property<CountryListStructure> __ID_PROPERTY = id;

    /**
     * Model id of the entity, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 31;

    public static final String __DB_NAME = "CountryListStructure";

    public static final String __ENTITY_NAME = "CountryListStructure";

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<CountryListStructure> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<CountryListStructure>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CountryListStructure> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CountryListStructure> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CountryListStructure> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the primary key through getId; shared with CountryListStructureCursor.
     */
    static final class CountryListStructureIdGetter implements IdGetter<CountryListStructure> {
        @Override
        public long getId(CountryListStructure object) {
            return object.getId();
        }
    }
}
