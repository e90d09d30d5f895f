/*
 * Holds the ObjectBox metadata for TopUpCategories: names, model id 36, two Property handles, the
 * id getter and the cursor factory. TopUpCategoriesCursor reads the categories property id from
 * here, and the EntityInfo getters return these same static fields to the store.
 */
package no.mellalin.app.models.api;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TopUpCategories". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TopUpCategories_ implements EntityInfo<TopUpCategories> {

    public static final String __ENTITY_NAME = "TopUpCategories";

    public static final String __DB_NAME = "TopUpCategories";

    public static final int __ENTITY_ID = 36;

    public static final Class<TopUpCategories> __ENTITY_CLASS = TopUpCategories.class;

    public static final CursorFactory<TopUpCategories> __CURSOR_FACTORY = new TopUpCategoriesCursor.Factory();

    static final TopUpCategoriesIdGetter __ID_GETTER = new TopUpCategoriesIdGetter();

    /**
     * Assigned before id and categories, which receive it as their owner during static
     * initialisation; placed later, they would get null.
     */
    public final static TopUpCategories_ __INSTANCE = new TopUpCategories_();

    /**
     * Ordinal 0 and property id 1; the true flag marks it as the primary key column.
     */
    public final static Property<TopUpCategories> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 and property id 2, the id the cursor sends with a non-null categories value.
     */
    public final static Property<TopUpCategories> categories = new Property<>(__INSTANCE, 1, 2, String.class, "categories");

    @SuppressWarnings("unchecked")
    public final static Property<TopUpCategories>[] __ALL_PROPERTIES = new Property[] {id, categories};

    public final static Property<TopUpCategories> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<TopUpCategories> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<TopUpCategories>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TopUpCategories> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TopUpCategories> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TopUpCategories> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Lets the store and TopUpCategoriesCursor read an object's key; 0 indicates an object not yet
     * put.
     */
    static final class TopUpCategoriesIdGetter implements IdGetter<TopUpCategories> {
        @Override
        public long getId(TopUpCategories object) {
            return object.getId();
        }
    }

}
