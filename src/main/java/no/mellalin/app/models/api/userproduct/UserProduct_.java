/*
 * Describes the UserProduct entity to ObjectBox with the same fifteen properties as
 * UserProductDb_, under entity id 41. It differs in a boxed Long id, the productAddnInfo property
 * id 16, the model converter and type, and a to-many link to UserProductComponents.
 * UserProductCursor copies its property ids from here, and the store creates that cursor through
 * getCursorFactory. Every member is a static constant that the interface methods return.
 */
package no.mellalin.app.models.api.userproduct;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductAddnInfo;
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponents;
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponents_;

public final class UserProduct_ implements EntityInfo<UserProduct> {
    public static final String __DB_NAME = "UserProduct";

    public static final int __ENTITY_ID = 41;

    public static final String __ENTITY_NAME = "UserProduct";

    public static final Class<UserProduct> __ENTITY_CLASS = UserProduct.class;

    /**
     * Factory the store uses to create a UserProductCursor for a transaction.
     */
    public static final CursorFactory<UserProduct> __CURSOR_FACTORY = new UserProductCursor.Factory();

    /**
     * Declared before __INSTANCE but used only through getIdGetter and by UserProductCursor, so
     * its place does not affect the properties.
     */
    static final UserProductIdGetter __ID_GETTER = new UserProductIdGetter();

    /**
     * Has to precede every Property and RelationInfo field, since they receive __INSTANCE during
     * static initialisation and would get null if it came later.
     */
    public static final UserProduct_ __INSTANCE = new UserProduct_();

    /**
     * Boxed Long id, so a new object can hold null; UserProductIdGetter and UserProductCursor.put
     * both read null as 0.
     */
    public static final Property<UserProduct> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final Property<UserProduct> productId = new Property<>(__INSTANCE, 1, 2, String.class, "productId");

    public static final Property<UserProduct> productOptionId = new Property<>(__INSTANCE, 2, 3, String.class, "productOptionId");

    public static final Property<UserProduct> productType = new Property<>(__INSTANCE, 3, 4, String.class, "productType");

    public static final Property<UserProduct> productCategory = new Property<>(__INSTANCE, 4, 5, String.class, "productCategory");

    public static final Property<UserProduct> productDesc = new Property<>(__INSTANCE, 5, 6, String.class, "productDesc");

    public static final Property<UserProduct> startDate = new Property<>(__INSTANCE, 6, 7, String.class, "startDate");

    public static final Property<UserProduct> expiryDate = new Property<>(__INSTANCE, 7, 8, String.class, "expiryDate");

    public static final Property<UserProduct> productPrice = new Property<>(__INSTANCE, 8, 9, String.class, "productPrice");

    public static final Property<UserProduct> paidFor = new Property<>(__INSTANCE, 9, 10, String.class, "paidFor");

    public static final Property<UserProduct> canDelete = new Property<>(__INSTANCE, 10, 11, String.class, "canDelete");

    public static final Property<UserProduct> mainProduct = new Property<>(__INSTANCE, 11, 12, String.class, "mainProduct");

    /**
     * Primitive long: the cursor passes it with its real id every time, so 0 is stored rather than
     * skipped.
     */
    public static final Property<UserProduct> productStatus = new Property<>(__INSTANCE, 12, 13, long.class, "productStatus");

    public static final Property<UserProduct> additionalProductsRaw = new Property<>(__INSTANCE, 13, 14, String.class, "additionalProductsRaw");

    /**
     * Ordinal 14 with property id 16. It is stored as a String that
     * UserProductAddnInfoConverterModel turns to and from UserProductAddnInfo; UserProductCursor
     * uses the same converter class when it writes.
     */
    public static final Property<UserProduct> productAddnInfo = new Property<>(__INSTANCE, 14, 16, String.class, "productAddnInfo", false, "productAddnInfo", UserProductAddnInfoConverterModel.class, UserProductAddnInfo.class);

    /**
     * Position in this array must equal each property's ordinal, 0 through 14.
     */
    @SuppressWarnings("unchecked")
    public static final Property<UserProduct>[] __ALL_PROPERTIES = new Property[]{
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

    public static final Property<UserProduct> __ID_PROPERTY = id;

    /**
     * To-many link from UserProduct to UserProductComponents; the getter returns the object's own
     * list, which UserProductCursor.put also hands to the base cursor.
     */
    public static final RelationInfo<UserProduct, UserProductComponents> productComponents = new RelationInfo<>(
            __INSTANCE,
            UserProductComponents_.__INSTANCE,
            new ToManyGetter<UserProduct, UserProductComponents>() {
                @Override
                public List<UserProductComponents> getToMany(UserProduct entity) {
                    return entity.getProductComponents();
                }
            },
            13
    );

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<UserProduct> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<UserProduct>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserProduct> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserProduct> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserProduct> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Maps a null id to 0. For example, a fresh object with no id yields 0, the same value put
     * sends for a new object.
     */
    static final class UserProductIdGetter implements IdGetter<UserProduct> {
        @Override
        public long getId(UserProduct object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }
}
