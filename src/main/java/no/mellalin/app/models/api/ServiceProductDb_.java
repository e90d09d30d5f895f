/*
 * Describes the ServiceProductDb entity to ObjectBox: its entity and database names, model id,
 * fourteen typed Property handles, the id getter, the cursor factory that writes rows, and a
 * to-many relation to ServiceProductComponentDb. Queries build conditions from the static Property
 * fields, and the store reads the same metadata through the EntityInfo getters, which return these
 * shared static values. All of it is set up during static initialisation, so field order matters:
 * __INSTANCE is created before every Property and the relation that take it as their owner.
 */
package no.mellalin.app.models.api;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "ServiceProductDb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ServiceProductDb_ implements EntityInfo<ServiceProductDb> {

    public static final String __ENTITY_NAME = "ServiceProductDb";

    public static final String __DB_NAME = "ServiceProductDb";

    public static final int __ENTITY_ID = 38;

    public static final Class<ServiceProductDb> __ENTITY_CLASS = ServiceProductDb.class;

    public static final CursorFactory<ServiceProductDb> __CURSOR_FACTORY = new ServiceProductDbCursor.Factory();

    static final ServiceProductDbIdGetter __ID_GETTER = new ServiceProductDbIdGetter();

    /**
     * Must be initialised before the Property fields below, because static fields run in textual
     * order and a later position would hand each Property a null owner.
     */
    public final static ServiceProductDb_ __INSTANCE = new ServiceProductDb_();

    /**
     * Arguments are owner, ordinal, model property id, Java type, name, then an id flag and
     * database name; only id passes true, which marks it as the key column.
     */
    public final static Property<ServiceProductDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<ServiceProductDb> productId = new Property<>(__INSTANCE, 1, 2, String.class, "productId");

    public final static Property<ServiceProductDb> productDesc = new Property<>(__INSTANCE, 2, 3, String.class, "productDesc");

    public final static Property<ServiceProductDb> productCategory = new Property<>(__INSTANCE, 3, 4, String.class, "productCategory");

    public final static Property<ServiceProductDb> serviceId = new Property<>(__INSTANCE, 4, 5, String.class, "serviceId");

    public final static Property<ServiceProductDb> serviceCategory = new Property<>(__INSTANCE, 5, 6, String.class, "serviceCategory");

    public final static Property<ServiceProductDb> serviceCategoryDesc = new Property<>(__INSTANCE, 6, 7, String.class, "serviceCategoryDesc");

    /**
     * categoryDisplayOrder and the later int properties are stored as Java ints, while amount
     * stays a String column.
     */
    public final static Property<ServiceProductDb> categoryDisplayOrder = new Property<>(__INSTANCE, 7, 8, int.class, "categoryDisplayOrder");

    public final static Property<ServiceProductDb> svcDefaultDisplayed = new Property<>(__INSTANCE, 8, 9, int.class, "svcDefaultDisplayed");

    public final static Property<ServiceProductDb> amount = new Property<>(__INSTANCE, 9, 10, String.class, "amount");

    public final static Property<ServiceProductDb> serviceIsVisible = new Property<>(__INSTANCE, 10, 11, int.class, "serviceIsVisible");

    public final static Property<ServiceProductDb> allowMultiple = new Property<>(__INSTANCE, 11, 12, int.class, "allowMultiple");

    public final static Property<ServiceProductDb> serviceExists = new Property<>(__INSTANCE, 12, 13, int.class, "serviceExists");

    public final static Property<ServiceProductDb> countryCode = new Property<>(__INSTANCE, 13, 14, String.class, "countryCode");

    /**
     * Listed in ordinal order: each Property's second constructor argument equals its index here,
     * from id at 0 to countryCode at 13.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ServiceProductDb>[] __ALL_PROPERTIES = new Property[] {id, productId, productDesc, productCategory, serviceId, serviceCategory, serviceCategoryDesc, categoryDisplayOrder, svcDefaultDisplayed, amount, serviceIsVisible, allowMultiple, serviceExists, countryCode};

    public final static Property<ServiceProductDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ServiceProductDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ServiceProductDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ServiceProductDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ServiceProductDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ServiceProductDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Exposes the to-many link to ServiceProductComponentDb; the getter returns the list held on
     * the entity, and the final argument 11 is the relation's id in the model.
     */
    public static final RelationInfo<ServiceProductDb, ServiceProductComponentDb> productComponents = new RelationInfo<>(__INSTANCE, ServiceProductComponentDb_.__INSTANCE, new ToManyGetter<ServiceProductDb, ServiceProductComponentDb>() {
        @Override
        public List<ServiceProductComponentDb> getToMany(ServiceProductDb entity) {
            return entity.getProductComponents();
        }
    }, 11);
    
    /**
     * Reads the key through the entity's own getter; in ObjectBox a key of 0 marks an object that
     * has not been stored yet.
     */
    static final class ServiceProductDbIdGetter implements IdGetter<ServiceProductDb> {
        @Override
        public long getId(ServiceProductDb object) {
            return object.getId();
        }
    }

}
