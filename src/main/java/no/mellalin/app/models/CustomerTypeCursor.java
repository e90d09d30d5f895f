/*
 * Reads and writes CustomerType objects for an ObjectBox store. The nested Factory wraps a native
 * cursor handle in this class. getId reads the id through CustomerType_'s shared getter, and put
 * sends the id and customerType string to the store, then sets the assigned id on the entity.
 */
package no.mellalin.app.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link CustomerType}. Implemented by ObjectBox.
 */
public final class CustomerTypeCursor extends Cursor<CustomerType> {
    private final static CustomerType_.CustomerTypeIdGetter ID_GETTER = CustomerType_.__ID_GETTER;

    /**
     * Property id read from CustomerType_; put passes it to label the customerType value.
     */
    private final static int __ID_customerType = CustomerType_.customerType.id;

    static final class Factory implements CursorFactory<CustomerType> {
        @Override
        public Cursor<CustomerType> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CustomerTypeCursor(tx, cursor, boxStore);
        }
    }

    public CustomerTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CustomerType_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CustomerType entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID for the newly inserted object.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public long put(CustomerType entity) {
        String customerType = entity.getCustomerType();
        // A null customerType gets id 0, the same id that fills every unused slot, so it is passed
        // exactly like an absent value.
        int __id1 = customerType != null ? __ID_customerType : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, customerType, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }
}
