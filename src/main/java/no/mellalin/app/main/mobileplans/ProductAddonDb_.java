/*
 * Describes the ProductAddonDb entity to the ObjectBox store: one Property per persisted field,
 * the primary key, the entity's names and model id, its cursor factory and a to-many relation to
 * LutherProductComponentDB. The store reads this metadata through the EntityInfo getters, creates
 * ProductAddonDbCursor instances through the factory to write rows, and reads primary keys through
 * the nested id getter. Every member is static and shared, and the single __INSTANCE is the owner
 * that each Property and the relation point back to.
 */
package no.mellalin.app.main.mobileplans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class ProductAddonDb_ implements EntityInfo<ProductAddonDb> {

    public static final Class<ProductAddonDb> __ENTITY_CLASS = ProductAddonDb.class;

    /**
     * The store calls this factory to wrap each native cursor handle in a ProductAddonDbCursor,
     * which performs the actual writes for this entity.
     */
    public static final CursorFactory<ProductAddonDb> __CURSOR_FACTORY = new ProductAddonDbCursor.Factory();

    static final ProductAddonDbIdGetter __ID_GETTER = new ProductAddonDbIdGetter();

    /**
     * Must stay declared above the Property and RelationInfo fields: static fields initialise in
     * textual order, so moving it lower would hand each of them a null owner.
     */
    public static final ProductAddonDb_ __INSTANCE = new ProductAddonDb_();

    /**
     * Arguments are owner, position in __ALL_PROPERTIES, property id in the model, Java type and
     * name; the trailing true and "id" mark this as the primary key. Position 0 and property id 2
     * differ, so the two numbers cannot be used interchangeably.
     */
    public static final Property<ProductAddonDb> id = new Property<>(__INSTANCE, 0, 2, long.class, "id", true, "id");

    public static final Property<ProductAddonDb> addonGroupId = new Property<>(__INSTANCE, 1, 3, int.class, "addonGroupId");

    public static final Property<ProductAddonDb> addonGroupDescription = new Property<>(__INSTANCE, 2, 4, String.class, "addonGroupDescription");

    public static final Property<ProductAddonDb> productId = new Property<>(__INSTANCE, 3, 5, int.class, "productId");

    /**
     * Declared as Integer rather than int, unlike productId above, so this field may hold null.
     */
    public static final Property<ProductAddonDb> productOptionId = new Property<>(__INSTANCE, 4, 6, Integer.class, "productOptionId");

    public static final Property<ProductAddonDb> productDescription = new Property<>(__INSTANCE, 5, 7, String.class, "productDescription");

    public static final Property<ProductAddonDb> productDescriptionInternal = new Property<>(__INSTANCE, 6, 8, String.class, "productDescriptionInternal");

    /**
     * Both prices are stored as double values.
     */
    public static final Property<ProductAddonDb> currentPrice = new Property<>(__INSTANCE, 7, 9, double.class, "currentPrice");

    public static final Property<ProductAddonDb> userPrice = new Property<>(__INSTANCE, 8, 10, double.class, "userPrice");

    public static final Property<ProductAddonDb> countryCode = new Property<>(__INSTANCE, 9, 11, String.class, "countryCode");

    public static final Property<ProductAddonDb> includedCountries = new Property<>(__INSTANCE, 10, 12, String.class, "includedCountries");

    /**
     * Position 11 but property id 1: ids do not follow positions, and cursors such as
     * ProductExtrasDbCursor address columns by the id, so swapping the two numbers would write to
     * the wrong column.
     */
    public static final Property<ProductAddonDb> dbProductExtrasId = new Property<>(__INSTANCE, 11, 1, long.class, "dbProductExtrasId");

    /**
     * The order must match each Property's position argument, 0 through 11; getAllProperties
     * returns this same array.
     */
    public static final Property<ProductAddonDb>[] __ALL_PROPERTIES = new Property[] {
        id,
        addonGroupId,
        addonGroupDescription,
        productId,
        productOptionId,
        productDescription,
        productDescriptionInternal,
        currentPrice,
        userPrice,
        countryCode,
        includedCountries,
        dbProductExtrasId
    };

    /**
     * Same object as id above; getIdProperty hands it out as the primary key.
     */
    public static final Property<ProductAddonDb> __ID_PROPERTY = id;

    /**
     * This entity's id in the store model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 29;

    public static final String __DB_NAME = "ProductAddonDb";

    public static final String __ENTITY_NAME = "ProductAddonDb";

    /**
     * The ToManyGetter gives the store the entity's component list through getProductComponents,
     * so it can load or apply those links; the final argument identifies this relation in the
     * store's model.
     */
    public static final RelationInfo<ProductAddonDb, LutherProductComponentDB> productComponents = new RelationInfo<>(__INSTANCE, LutherProductComponentDB_.__INSTANCE,
        new ToManyGetter<ProductAddonDb, LutherProductComponentDB>() {
            @Override
            public List<LutherProductComponentDB> getToMany(ProductAddonDb entity) {
                return entity.getProductComponents();
            }
        }
        , 8);

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ProductAddonDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ProductAddonDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductAddonDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductAddonDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductAddonDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the primary key through getId; one shared instance serves getIdGetter.
     */
    static final class ProductAddonDbIdGetter implements IdGetter<ProductAddonDb> {
        @Override
        public long getId(ProductAddonDb object) {
            return object.getId();
        }
    }
}
