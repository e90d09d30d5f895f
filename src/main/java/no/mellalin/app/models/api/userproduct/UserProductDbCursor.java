/*
 * Writes UserProductDb objects into the ObjectBox store, the counterpart of UserProductCursor for
 * the Db variant of the entity. put gathers the string fields in three collect calls, skipping
 * nulls by pairing them with property id 0. It ends with a call that adds the id, the status and
 * the converted extra-info string and returns the stored id. That id goes back onto the object,
 * and then the userProductComponents list is handed to the base cursor as a to-many relation.
 * UserProductDb_ supplies the property ids and creates this cursor through the nested Factory.
 */
package no.mellalin.app.models.api.userproduct;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductAddnInfoDb;
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponentsDb;

public final class UserProductDbCursor extends Cursor<UserProductDb> {
    /**
     * Getter from UserProductDb_; the id here is a primitive long, so no null case arises.
     */
    private static final UserProductDb_.UserProductDbIdGetter ID_GETTER = UserProductDb_.__ID_GETTER;

    /**
     * These ids come from UserProductDb_ when the class loads. Here productAddnInfo is 17, not the
     * 16 used by UserProduct_, so the two cursors must not share constants.
     */
    private static final int __ID_productId = UserProductDb_.productId.id;
    private static final int __ID_productOptionId = UserProductDb_.productOptionId.id;
    private static final int __ID_productType = UserProductDb_.productType.id;
    private static final int __ID_productCategory = UserProductDb_.productCategory.id;
    private static final int __ID_productDesc = UserProductDb_.productDesc.id;
    private static final int __ID_startDate = UserProductDb_.startDate.id;
    private static final int __ID_expiryDate = UserProductDb_.expiryDate.id;
    private static final int __ID_productPrice = UserProductDb_.productPrice.id;
    private static final int __ID_paidFor = UserProductDb_.paidFor.id;
    private static final int __ID_canDelete = UserProductDb_.canDelete.id;
    private static final int __ID_mainProduct = UserProductDb_.mainProduct.id;
    private static final int __ID_productStatus = UserProductDb_.productStatus.id;
    private static final int __ID_additionalProductsRaw = UserProductDb_.additionalProductsRaw.id;
    private static final int __ID_productAddnInfo = UserProductDb_.productAddnInfo.id;
    /**
     * Uses the Entity converter, which maps UserProductAddnInfoDb rather than the model's
     * UserProductAddnInfo.
     */
    private final UserProductAddnInfoConverterEntity productAddnInfoConverter = new UserProductAddnInfoConverterEntity();

    public UserProductDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserProductDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserProductDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Returns the id under which the object was stored. Every nullable string is checked on its
     * own: for example, with only productId set, the first call sends 2 with that string and three
     * 0/null pairs, and the next two calls carry only 0/null pairs.
     */
    @Override
    public long put(UserProductDb entity) {
        String productId = entity.getProductId();
        int __id2 = productId != null ? __ID_productId : 0;
        String productOptionId = entity.getProductOptionId();
        int __id3 = productOptionId != null ? __ID_productOptionId : 0;
        String productType = entity.getProductType();
        int __id4 = productType != null ? __ID_productType : 0;
        String productCategory = entity.getProductCategory();
        int __id5 = productCategory != null ? __ID_productCategory : 0;
        // Starts the record with flag 1; the middle calls use 0 and the final call uses 2, and all
        // four must run in this order on this cursor.
        collect400000(this.cursor, 0L, 1,
                __id2, productId,
                __id3, productOptionId,
                __id4, productType,
                __id5, productCategory);

        String productDesc = entity.getProductDesc();
        int __id6 = productDesc != null ? __ID_productDesc : 0;
        String startDate = entity.getStartDate();
        int __id7 = startDate != null ? __ID_startDate : 0;
        String expiryDate = entity.getExpiryDate();
        int __id8 = expiryDate != null ? __ID_expiryDate : 0;
        String productPrice = entity.getProductPrice();
        int __id9 = productPrice != null ? __ID_productPrice : 0;
        collect400000(this.cursor, 0L, 0,
                __id6, productDesc,
                __id7, startDate,
                __id8, expiryDate,
                __id9, productPrice);

        String paidFor = entity.getPaidFor();
        int __id10 = paidFor != null ? __ID_paidFor : 0;
        String canDelete = entity.getCanDelete();
        int __id11 = canDelete != null ? __ID_canDelete : 0;
        String mainProduct = entity.getMainProduct();
        int __id12 = mainProduct != null ? __ID_mainProduct : 0;
        String additionalProductsRaw = entity.getAdditionalProductsRaw();
        int __id13 = additionalProductsRaw != null ? __ID_additionalProductsRaw : 0;
        collect400000(this.cursor, 0L, 0,
                __id10, paidFor,
                __id11, canDelete,
                __id12, mainProduct,
                __id13, additionalProductsRaw);

        // The extra-info object is converted to its stored string only when it is non-null;
        // otherwise id 0 and null are sent for that slot.
        UserProductAddnInfoDb productAddnInfo = entity.getProductAddnInfo();
        int __id20 = productAddnInfo != null ? __ID_productAddnInfo : 0;
        // The id is passed as is, since it cannot be null; 0 means a new object whose id the store
        // chooses. productStatus is always written under its real id, even when it is 0.
        long __assignedId = collect313311(this.cursor, entity.getId(), 2, __id20,
                __id20 != 0 ? productAddnInfoConverter.convertToDatabaseValue(productAddnInfo) : null, 0,
                null, 0, null, 0, null,
                __ID_productStatus, entity.getProductStatus(),
                0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Keeping the assigned id on the object lets a repeat put update this record instead of
        // inserting a new one.
        entity.setId(__assignedId);

        attachEntity(entity);
        // Runs after the id is set, so the to-many list of UserProductComponentsDb is handled for
        // an object that already has its stored id.
        checkApplyToManyToDb(entity.getUserProductComponents(), UserProductComponentsDb.class);
        return __assignedId;
    }

    private void attachEntity(UserProductDb entity) {
    }

    /**
     * Stored in UserProductDb_.__CURSOR_FACTORY, which returns a new cursor for each transaction
     * and handle it is given.
     */
    static final class Factory implements CursorFactory<UserProductDb> {
        @Override
        public Cursor<UserProductDb> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new UserProductDbCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
