/*
 * Writes ServiceProductDb objects and their product components to ObjectBox. put sends the eight
 * string fields in two four-string collect calls, the first flagged PUT_FLAG_FIRST and the second
 * with no flag, then a third call flagged PUT_FLAG_COMPLETE carries the five remaining values and
 * the entity ID and returns the assigned ID. After storing that ID on the entity, put applies
 * pending changes of the productComponents relation to ServiceProductComponentDb objects in the
 * same transaction.
 */
package no.mellalin.app.models.api;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB "ServiceProductDb".
 */
public final class ServiceProductDbCursor extends Cursor<ServiceProductDb> {
    @Internal
    static final class Factory implements CursorFactory<ServiceProductDb> {
        @Override
        public Cursor<ServiceProductDb> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ServiceProductDbCursor(tx, cursor, boxStoreForEntities);
        }
    }

    @Internal
    private static final ServiceProductDb_.ServiceProductDbIdGetter ID_GETTER = ServiceProductDb_.__ID_GETTER;

    /**
     * Model property IDs copied from ServiceProductDb_ so put can label each collect slot.
     */
    private final static int __ID_productId = ServiceProductDb_.productId.id;
    private final static int __ID_productDesc = ServiceProductDb_.productDesc.id;
    private final static int __ID_productCategory = ServiceProductDb_.productCategory.id;
    private final static int __ID_serviceId = ServiceProductDb_.serviceId.id;
    private final static int __ID_serviceCategory = ServiceProductDb_.serviceCategory.id;
    private final static int __ID_serviceCategoryDesc = ServiceProductDb_.serviceCategoryDesc.id;
    private final static int __ID_categoryDisplayOrder = ServiceProductDb_.categoryDisplayOrder.id;
    private final static int __ID_svcDefaultDisplayed = ServiceProductDb_.svcDefaultDisplayed.id;
    private final static int __ID_amount = ServiceProductDb_.amount.id;
    private final static int __ID_serviceIsVisible = ServiceProductDb_.serviceIsVisible.id;
    private final static int __ID_allowMultiple = ServiceProductDb_.allowMultiple.id;
    private final static int __ID_serviceExists = ServiceProductDb_.serviceExists.id;
    private final static int __ID_countryCode = ServiceProductDb_.countryCode.id;
    
    public ServiceProductDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ServiceProductDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ServiceProductDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ServiceProductDb entity) {
        String productId = entity.getProductId();
        // A null string keeps slot ID 0 and is skipped, so it is not written.
        int __id1 = productId != null ? __ID_productId : 0;
        String productDesc = entity.getProductDesc();
        int __id2 = productDesc != null ? __ID_productDesc : 0;
        String productCategory = entity.getProductCategory();
        int __id3 = productCategory != null ? __ID_productCategory : 0;
        String serviceId = entity.getServiceId();
        int __id4 = serviceId != null ? __ID_serviceId : 0;

        
        // The ID argument is 0 because only the final, complete call uses it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, productId, __id2, productDesc, __id3, productCategory, __id4, serviceId);
        
        String serviceCategory = entity.getServiceCategory();
        int __id5 = serviceCategory != null ? __ID_serviceCategory : 0;
        String serviceCategoryDesc = entity.getServiceCategoryDesc();
        int __id6 = serviceCategoryDesc != null ? __ID_serviceCategoryDesc : 0;
        
        String amount = entity.getAmount();
        int __id7 = amount != null ? __ID_amount : 0;
        String countryCode = entity.getCountryCode();
        int __id8 = countryCode != null ? __ID_countryCode : 0;

        
        // Flag 0 marks a middle call: it adds four more strings to the same pending object,
        // neither starting nor finishing it.
        collect400000(cursor, 0, 0,
                __id5, serviceCategory, __id6, serviceCategoryDesc, __id7, amount, __id8, countryCode);
        
        // The three string slots and the byte-array slot are unused; categoryDisplayOrder,
        // svcDefaultDisplayed and serviceIsVisible fill the three long slots, and allowMultiple
        // and serviceExists the first two int slots, always written since they have no null check.
        long __assignedId3 = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_categoryDisplayOrder, entity.getCategoryDisplayOrder(), __ID_svcDefaultDisplayed, entity.getSvcDefaultDisplayed(),
                __ID_serviceIsVisible, entity.getServiceIsVisible(), __ID_allowMultiple, entity.getAllowMultiple(),
                __ID_serviceExists, entity.getServiceExists(), 0, 0,
                0, 0, 0, 0);
        
        // Store the assigned ID so the entity, and the relation step that follows, see the saved
        // object.
        entity.setId(__assignedId3);

        attachEntity(entity);
        // If the productComponents relation holds pending changes, they are applied within this
        // cursor's transaction.
        checkApplyToManyToDb(entity.getProductComponents(), ServiceProductComponentDb.class);

        return __assignedId3;
    }

    private void attachEntity(ServiceProductDb entity) {
    }
}
