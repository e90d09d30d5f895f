/*
 * Describes the UserProductDb entity to ObjectBox: its names, entity id 40, its fifteen properties
 * with their ids and types, the id property, the to-many link to components, and how to read ids
 * and build cursors. UserProductDbCursor reads its property ids from here when it loads, and the
 * store reaches that cursor through getCursorFactory. Every member is a static constant, and the
 * interface methods only return them.
 */
package no.mellalin.app.models.api.userproduct;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductAddnInfoDb;
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponentsDb;
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponentsDb_;

public final class UserProductDb_ implements EntityInfo<UserProductDb> {
    public static final String __DB_NAME = "UserProductDb";

    public static final int __ENTITY_ID = 40;

    public static final String __ENTITY_NAME = "UserProductDb";

    public static final Class<UserProductDb> __ENTITY_CLASS = UserProductDb.class;

    /**
     * The factory the store uses to build a UserProductDbCursor for a transaction.
     */
    public static final CursorFactory<UserProductDb> __CURSOR_FACTORY = new UserProductDbCursor.Factory();

    static final UserProductDbIdGetter __ID_GETTER = new UserProductDbIdGetter();

    /**
     * Must be created before the Property and RelationInfo fields below, because static fields
     * initialise in textual order and those constructors take __INSTANCE; if it were declared
     * later they would receive null.
     */
    public static final UserProductDb_ __INSTANCE = new UserProductDb_();

    /**
     * Arguments are the entity, the ordinal (the position in __ALL_PROPERTIES), the property id
     * the cursor writes under, the Java type and the name; true marks the id property, a primitive
     * long here.
     */
    public static final Property<UserProductDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<UserProductDb> productId = new Property<>(__INSTANCE, 1, 2, String.class, "productId");

    public static final Property<UserProductDb> productOptionId = new Property<>(__INSTANCE, 2, 3, String.class, "productOptionId");

    public static final Property<UserProductDb> productType = new Property<>(__INSTANCE, 3, 4, String.class, "productType");

    public static final Property<UserProductDb> productCategory = new Property<>(__INSTANCE, 4, 5, String.class, "productCategory");

    public static final Property<UserProductDb> productDesc = new Property<>(__INSTANCE, 5, 6, String.class, "productDesc");

    public static final Property<UserProductDb> startDate = new Property<>(__INSTANCE, 6, 7, String.class, "startDate");

    public static final Property<UserProductDb> expiryDate = new Property<>(__INSTANCE, 7, 8, String.class, "expiryDate");

    public static final Property<UserProductDb> productPrice = new Property<>(__INSTANCE, 8, 9, String.class, "productPrice");

    public static final Property<UserProductDb> paidFor = new Property<>(__INSTANCE, 9, 10, String.class, "paidFor");

    public static final Property<UserProductDb> canDelete = new Property<>(__INSTANCE, 10, 11, String.class, "canDelete");

    public static final Property<UserProductDb> mainProduct = new Property<>(__INSTANCE, 11, 12, String.class, "mainProduct");

    /**
     * The only value besides id that is not a string; the cursor writes it even when it is 0.
     */
    public static final Property<UserProductDb> productStatus = new Property<>(__INSTANCE, 12, 13, long.class, "productStatus");

    public static final Property<UserProductDb> additionalProductsRaw = new Property<>(__INSTANCE, 13, 14, String.class, "additionalProductsRaw");

    /**
     * Ordinal 14 but property id 17, so ordinal and id differ here. The value is stored as a
     * String and turned to and from UserProductAddnInfoDb by UserProductAddnInfoConverterEntity.
     */
    public static final Property<UserProductDb> productAddnInfo = new Property<>(__INSTANCE, 14, 17, String.class, "productAddnInfo", false, "productAddnInfo", UserProductAddnInfoConverterEntity.class, UserProductAddnInfoDb.class);

    /**
     * The order follows the ordinals given above, from 0 for id to 14 for productAddnInfo, so a
     * new property must be added at its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<UserProductDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            productId,
            productOptionId,
            productType,
            productCategory,
            productDesc,
            startDate,
            expiryDate,
            productPrice,
            paidFor,
            canDelete,
            mainProduct,
            productStatus,
            additionalProductsRaw,
            productAddnInfo
    };

    public static final Property<UserProductDb> __ID_PROPERTY = id;

    /**
     * To-many link to UserProductComponentsDb; the getter returns the object's own list, the same
     * one UserProductDbCursor.put hands to the base cursor after saving.
     */
    public static final RelationInfo<UserProductDb, UserProductComponentsDb> userProductComponents = new RelationInfo<>(
            __INSTANCE,
            UserProductComponentsDb_.__INSTANCE,
            new ToManyGetter<UserProductDb, UserProductComponentsDb>() {
                @Override
                public List<UserProductComponentsDb> getToMany(UserProductDb entity) {
                    return entity.getUserProductComponents();
                }
            },
            12
    );

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<UserProductDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<UserProductDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserProductDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserProductDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserProductDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the primitive id unchanged, so unlike UserProduct_ there is no null-to-0 step.
     */
    static final class UserProductDbIdGetter implements IdGetter<UserProductDb> {
        @Override
        public long getId(UserProductDb object) {
            return object.getId();
        }
    }
}
