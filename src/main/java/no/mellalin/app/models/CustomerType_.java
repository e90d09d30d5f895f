/*
 * Describes the CustomerType entity to ObjectBox: its names, its numeric entity id, Property
 * objects for id and customerType, and the id getter and cursor factory the store uses to read ids
 * and create CustomerTypeCursor instances. Queries can reference the static Property fields, and
 * CustomerTypeCursor reads their id values when it writes objects.
 */
package no.mellalin.app.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CustomerType". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CustomerType_ implements EntityInfo<CustomerType> {

    public static final String __DB_NAME = "CustomerType";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "CustomerType";

    public static final Class<CustomerType> __ENTITY_CLASS = CustomerType.class;

    // Leave INSTANCE and static accessors up here so they are usable by other properties
    public final static CustomerType_ __INSTANCE = new CustomerType_();

    /**
     * The true flag marks this as the id property, and the same object is exposed as __ID_PROPERTY
     * and listed first in __ALL_PROPERTIES. It receives __INSTANCE, which has to be declared above
     * it because static fields initialize in textual order.
     */
    public final static Property<CustomerType> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Its id field is what CustomerTypeCursor caches as __ID_customerType.
     */
    public final static Property<CustomerType> customerType = new Property<>(__INSTANCE, 1, 2, String.class, "customerType");

    @SuppressWarnings("unchecked")
    public final static Property<CustomerType>[] __ALL_PROPERTIES = new Property[]{
        id,
        customerType
    };

    public final static Property<CustomerType> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "CustomerType";
    }

    @Override
    public Class<CustomerType> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "CustomerType";
    }

    @Override
    public Property<CustomerType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CustomerType> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CustomerType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CustomerType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID as a literal, so the two change together.
        return 12;
    }

    static final class CustomerTypeIdGetter implements IdGetter<CustomerType> {
        @Override
        public long getId(CustomerType object) {
            return object.getId();
        }
    }

    /**
     * Declared after the properties; getCursorFactory and getIdGetter read these fields only when
     * they are called.
     */
    public static final CursorFactory<CustomerType> __CURSOR_FACTORY = new CustomerTypeCursor.Factory();

    static final CustomerTypeIdGetter __ID_GETTER = new CustomerTypeIdGetter();
}
