/*
 * Describes the LutherTopupProductDB entity to ObjectBox: names, entity id 26, seventeen
 * properties, the id getter, the cursor factory and two to-many relations. The Property fields can
 * be used in queries. LutherTopupProductDBCursor reads their ids to label each value in put, so
 * ids here and slots there must stay together. The RelationInfo fields tie this entity to
 * LutherProductComponentDB and ProductExtrasDb and read the related lists from the entity through
 * their getters.
 */
package no.mellalin.app.main.mobileplans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "LutherTopupProductDB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LutherTopupProductDB_ implements EntityInfo<LutherTopupProductDB> {

    /**
     * Must be declared before the Property and RelationInfo fields, which all receive it in their
     * constructors; static fields initialise in source order.
     */
    public static final LutherTopupProductDB_ __INSTANCE = new LutherTopupProductDB_();

    public static final String __DB_NAME = "LutherTopupProductDB";

    /**
     * Number of this entity inside the store's model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 26;

    public static final String __ENTITY_NAME = "LutherTopupProductDB";

    public static final Class<LutherTopupProductDB> __ENTITY_CLASS = LutherTopupProductDB.class;

    public static final CursorFactory<LutherTopupProductDB> __CURSOR_FACTORY = new LutherTopupProductDBCursor.Factory();

    static final LutherTopupProductDBIdGetter __ID_GETTER = new LutherTopupProductDBIdGetter();

    /**
     * Ordinal 0 and id 1; the true flag marks it as the id property returned by getIdProperty.
     */
    public final static Property<LutherTopupProductDB> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * int rather than Integer, so the cursor always writes it and a missing value is stored as 0.
     */
    public final static Property<LutherTopupProductDB> productId = new Property<>(__INSTANCE, 1, 2, int.class, "productId");

    /**
     * Boxed Integer, so it can be null; the cursor then sends it with id 0 and nothing is stored.
     */
    public final static Property<LutherTopupProductDB> optionId = new Property<>(__INSTANCE, 2, 3, Integer.class, "optionId");

    /**
     * Ordinal 3 but property id 15; ordinals follow __ALL_PROPERTIES order while ids are what the
     * cursor writes with.
     */
    public final static Property<LutherTopupProductDB> baseProductId = new Property<>(__INSTANCE, 3, 15, int.class, "baseProductId");

    public final static Property<LutherTopupProductDB> productDescription = new Property<>(__INSTANCE, 4, 4, String.class, "productDescription");

    public final static Property<LutherTopupProductDB> productDescriptionInternal = new Property<>(__INSTANCE, 5, 5, String.class, "productDescriptionInternal");

    /**
     * The three prices are Double, so each may be null and is then left out by the cursor.
     */
    public final static Property<LutherTopupProductDB> currentPrice = new Property<>(__INSTANCE, 6, 6, Double.class, "currentPrice");

    public final static Property<LutherTopupProductDB> userPrice = new Property<>(__INSTANCE, 7, 7, Double.class, "userPrice");

    public final static Property<LutherTopupProductDB> bonusAmount = new Property<>(__INSTANCE, 8, 8, Double.class, "bonusAmount");

    /**
     * Stored as int, not boolean; the cursor passes entity.isVisible() in an int slot.
     */
    public final static Property<LutherTopupProductDB> isVisible = new Property<>(__INSTANCE, 9, 9, int.class, "isVisible");

    public final static Property<LutherTopupProductDB> category = new Property<>(__INSTANCE, 10, 10, String.class, "category");

    public final static Property<LutherTopupProductDB> topupOrder = new Property<>(__INSTANCE, 11, 11, int.class, "topupOrder");

    public final static Property<LutherTopupProductDB> productGroup = new Property<>(__INSTANCE, 12, 12, String.class, "productGroup");

    /**
     * Ordinal 13 with id 16, and includedCountries below has ordinal 14 with id 13: id order and
     * ordinal order differ here.
     */
    public final static Property<LutherTopupProductDB> countryCode = new Property<>(__INSTANCE, 13, 16, String.class, "countryCode");

    public final static Property<LutherTopupProductDB> includedCountries = new Property<>(__INSTANCE, 14, 13, String.class, "includedCountries");

    public final static Property<LutherTopupProductDB> equivalentSubscriptionId = new Property<>(__INSTANCE, 15, 18, String.class, "equivalentSubscriptionId");

    public final static Property<LutherTopupProductDB> oneClickRank = new Property<>(__INSTANCE, 16, 14, Integer.class, "oneClickRank");

    /**
     * Array order matches ordinals 0 to 16, with id first.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LutherTopupProductDB>[] __ALL_PROPERTIES = new Property[] {
        id,
        productId,
        optionId,
        baseProductId,
        productDescription,
        productDescriptionInternal,
        currentPrice,
        userPrice,
        bonusAmount,
        isVisible,
        category,
        topupOrder,
        productGroup,
        countryCode,
        includedCountries,
        equivalentSubscriptionId,
        oneClickRank
    };

    public final static Property<LutherTopupProductDB> __ID_PROPERTY = id;

    /**
     * To-many relation to LutherProductComponentDB; its getter returns the same list that the
     * cursor passes to checkApplyToManyToDb.
     */
    public final static RelationInfo<LutherTopupProductDB, LutherProductComponentDB> productComponents =
        new RelationInfo<>(__INSTANCE, LutherProductComponentDB_.__INSTANCE,
        new ToManyGetter<LutherTopupProductDB, LutherProductComponentDB>() {
            @Override
            public List<LutherProductComponentDB> getToMany(LutherTopupProductDB entity) {
                return entity.getProductComponents();
            }
        }, 6
    );

    /**
     * To-many relation to ProductExtrasDb, read through getProductExtras in the same way.
     */
    public final static RelationInfo<LutherTopupProductDB, ProductExtrasDb> productExtras =
        new RelationInfo<>(__INSTANCE, ProductExtrasDb_.__INSTANCE,
        new ToManyGetter<LutherTopupProductDB, ProductExtrasDb>() {
            @Override
            public List<ProductExtrasDb> getToMany(LutherTopupProductDB entity) {
                return entity.getProductExtras();
            }
        }, 7
    );

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<LutherTopupProductDB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<LutherTopupProductDB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LutherTopupProductDB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LutherTopupProductDB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LutherTopupProductDB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id straight from the entity; the cursor's getId goes through this.
     */
    static final class LutherTopupProductDBIdGetter implements IdGetter<LutherTopupProductDB> {
        @Override
        public long getId(LutherTopupProductDB object) {
            return object.getId();
        }
    }
}
