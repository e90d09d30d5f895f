/*
 * Writes UserProduct objects into the ObjectBox store through a native cursor handle. put reads
 * each getter and pairs every non-null string with its property id from UserProduct_. It passes
 * these to the base Cursor in four collect calls that together build one record. The last call
 * also carries the id, the status and the converted extra-info string, and it returns the id the
 * store assigned. That id is set back on the object before the component list is handed on, and
 * the nested Factory is how UserProduct_ gets this cursor built for a transaction.
 */
package no.mellalin.app.models.api.userproduct;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductAddnInfo;
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponents;

public final class UserProductCursor extends Cursor<UserProduct> {
    /**
     * Shared getter from UserProduct_; it turns a null Long id into 0 rather than throwing.
     */
    private static final UserProduct_.UserProductIdGetter ID_GETTER = UserProduct_.__ID_GETTER;

    /**
     * Property ids are read from UserProduct_ once, when this class loads, and put writes under
     * these numbers, so they must match what UserProduct_ declares (for example productId is 2 and
     * productAddnInfo is 16).
     */
    private static final int __ID_productId = UserProduct_.productId.id;
    private static final int __ID_productOptionId = UserProduct_.productOptionId.id;
    private static final int __ID_productType = UserProduct_.productType.id;
    private static final int __ID_productCategory = UserProduct_.productCategory.id;
    private static final int __ID_productDesc = UserProduct_.productDesc.id;
    private static final int __ID_startDate = UserProduct_.startDate.id;
    private static final int __ID_expiryDate = UserProduct_.expiryDate.id;
    private static final int __ID_productPrice = UserProduct_.productPrice.id;
    private static final int __ID_paidFor = UserProduct_.paidFor.id;
    private static final int __ID_canDelete = UserProduct_.canDelete.id;
    private static final int __ID_mainProduct = UserProduct_.mainProduct.id;
    private static final int __ID_productStatus = UserProduct_.productStatus.id;
    private static final int __ID_additionalProductsRaw = UserProduct_.additionalProductsRaw.id;
    private static final int __ID_productAddnInfo = UserProduct_.productAddnInfo.id;
    /**
     * One converter per cursor, used only in put to turn the extra-info object into the string
     * stored under productAddnInfo.
     */
    private final UserProductAddnInfoConverterModel productAddnInfoConverter = new UserProductAddnInfoConverterModel();

    public UserProductCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserProduct_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserProduct entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Saves one object and returns its id. A null string field is paired with property id 0
     * instead of its real id, so that slot carries no value: a null productDesc is sent as 0 with
     * null, not 6 with null.
     */
    @Override
    public long put(UserProduct entity) {
        String productId = entity.getProductId();
        int __id2 = productId != null ? __ID_productId : 0;
        String productOptionId = entity.getProductOptionId();
        int __id3 = productOptionId != null ? __ID_productOptionId : 0;
        String productType = entity.getProductType();
        int __id4 = productType != null ? __ID_productType : 0;
        String productCategory = entity.getProductCategory();
        int __id5 = productCategory != null ? __ID_productCategory : 0;
        // The flag argument is 1 on this first call, 0 on the two middle calls and 2 on the final
        // call. The four calls build a single record on the same cursor, so they must keep this
        // order.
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

        // A null id is sent as 0, which ObjectBox treats as a new object and gives a fresh id; a
        // non-zero id overwrites that record.
        Long id = entity.getId();
        UserProductAddnInfo productAddnInfo = entity.getProductAddnInfo();
        int __id20 = productAddnInfo != null ? __ID_productAddnInfo : 0;
        // Unlike the strings, productStatus always goes with its real property id, so a status of
        // 0 is still written. The converter runs only when productAddnInfo is non-null, and the
        // remaining zero and null pairs fill slots this entity does not use.
        long __assignedId = collect313311(this.cursor, id != null ? id : 0,
                2, __id20, __id20 != 0 ? productAddnInfoConverter.convertToDatabaseValue(productAddnInfo) : null,
                0, null, 0, null, 0, null,
                __ID_productStatus, entity.getProductStatus(),
                0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Setting the returned id on the object makes a later put of the same object update this
        // record instead of inserting a new one.
        entity.setId(__assignedId);

        attachEntity(entity);
        // Passes the component list to the base cursor as the to-many relation of this object; it
        // runs after the id is set above, so the object already has its stored id.
        checkApplyToManyToDb(entity.getProductComponents(), UserProductComponents.class);
        return __assignedId;
    }

    private void attachEntity(UserProduct entity) {
    }

    /**
     * UserProduct_.__CURSOR_FACTORY holds an instance of this; each call wraps the given
     * transaction and native handle in a new cursor.
     */
    static final class Factory implements CursorFactory<UserProduct> {
        @Override
        public Cursor<UserProduct> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new UserProductCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
