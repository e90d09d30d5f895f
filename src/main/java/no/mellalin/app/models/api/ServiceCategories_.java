/*
 * Describes the ServiceCategories entity to ObjectBox: its names, entity ID, the id and categories
 * properties, the ID property, an ID getter and the factory that builds ServiceCategoriesCursor.
 * The library reads these through __INSTANCE and the EntityInfo getters, and
 * ServiceCategoriesCursor reads __ID_GETTER and the categories model ID directly. __INSTANCE is
 * declared before the Property fields because they take it during static initialization.
 */
package no.mellalin.app.models.api;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ServiceCategories". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ServiceCategories_ implements EntityInfo<ServiceCategories> {

    // @formatter:off
    public static final String __DB_NAME = "ServiceCategories";

    public static final int __ENTITY_ID = 34;

    public static final String __ENTITY_NAME = "ServiceCategories";

    public static final Class<ServiceCategories> __ENTITY_CLASS = ServiceCategories.class;

    public static final CursorFactory<ServiceCategories> __CURSOR_FACTORY = new ServiceCategoriesCursor.Factory();

    @SuppressWarnings("unused")
    static final ServiceCategoriesIdGetter __ID_GETTER = new ServiceCategoriesIdGetter();

    public final static ServiceCategories_ __INSTANCE = new ServiceCategories_();

    /**
     * Ordinal 0, model ID 1; isId marks it as the object ID that the cursor's put assigns and
     * writes back.
     */
    public static final Property<ServiceCategories> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Its model ID 2 is the value ServiceCategoriesCursor caches as __ID_categories and sends
     * along with the string.
     */
    public static final Property<ServiceCategories> categories = new Property<>(__INSTANCE, 1, 2, String.class, "categories");

    /**
     * Each entry's index equals its property's ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ServiceCategories>[] __ALL_PROPERTIES = new Property[]{
        id,
        categories
    };

    public static final Property<ServiceCategories> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ServiceCategories> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ServiceCategories>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ServiceCategories> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ServiceCategories> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ServiceCategories> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads getId; ServiceCategoriesCursor.getId delegates here.
     */
    @Internal
    static final class ServiceCategoriesIdGetter implements IdGetter<ServiceCategories> {
        @Override
        public long getId(ServiceCategories object) {
            return object.getId();
        }
    }

}
