/*
 * Describes the CountryResource entity to the ObjectBox store: an id, a countryCode string and a
 * picture string, the entity's names and model id, and a factory for CountryResourceCursor. The
 * store reads these through the EntityInfo getters, while the cursor copies property ids and the
 * id getter from here.
 */
package no.mellalin.app.main.mobileregionpicker;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CountryResource_ implements EntityInfo<CountryResource> {

    public static final Class<CountryResource> __ENTITY_CLASS = CountryResource.class;

    public static final CursorFactory<CountryResource> __CURSOR_FACTORY = new CountryResourceCursor.Factory();

    static final CountryResourceIdGetter __ID_GETTER = new CountryResourceIdGetter();

    /**
     * Must precede the Property fields, which read it as their owner during static initialisation.
     */
    public static final CountryResource_ __INSTANCE = new CountryResource_();

    /**
     * Primary key at position 0 with property id 1.
     */
    public static final Property<CountryResource> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<CountryResource> countryCode = new Property<>(__INSTANCE, 1, 2, String.class, "countryCode");

    /**
     * Property id 3, which CountryResourceCursor sends with the picture string.
     */
    public static final Property<CountryResource> picture = new Property<>(__INSTANCE, 2, 3, String.class, "picture");

    /**
     * Order matches the position arguments 0 to 2.
     */
    public static final Property<CountryResource>[] __ALL_PROPERTIES = new Property[] {
        id,
        countryCode,
        picture
    };

    public static final Property<CountryResource> __ID_PROPERTY = id;

    /**
     * Model id of the entity, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 32;

    public static final String __DB_NAME = "CountryResource";

    public static final String __ENTITY_NAME = "CountryResource";

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<CountryResource> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<CountryResource>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CountryResource> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CountryResource> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CountryResource> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the primary key; one instance serves getIdGetter and the cursor.
     */
    static final class CountryResourceIdGetter implements IdGetter<CountryResource> {
        @Override
        public long getId(CountryResource object) {
            return object.getId();
        }
    }
}
