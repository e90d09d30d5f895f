/*
 * Reads and writes LocalPromoCode objects for an ObjectBox store. The nested Factory wraps a
 * native cursor handle in this class, and getId reads the id through LocalPromoCode_'s shared
 * getter. put sends promoCode, offerId and msisdn as string values and expiryDate as a long, then
 * sets the id the store assigns back on the entity.
 */
package no.mellalin.app.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link LocalPromoCode}. Implemented by ObjectBox.
 */
public final class LocalPromoCodeCursor extends Cursor<LocalPromoCode> {
    private final static LocalPromoCode_.LocalPromoCodeIdGetter ID_GETTER = LocalPromoCode_.__ID_GETTER;

    /**
     * Property ids taken from LocalPromoCode_; put uses them to label each value it sends.
     */
    private final static int __ID_promoCode = LocalPromoCode_.promoCode.id;
    private final static int __ID_expiryDate = LocalPromoCode_.expiryDate.id;
    private final static int __ID_offerId = LocalPromoCode_.offerId.id;
    private final static int __ID_msisdn = LocalPromoCode_.msisdn.id;

    static final class Factory implements CursorFactory<LocalPromoCode> {
        @Override
        public Cursor<LocalPromoCode> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocalPromoCodeCursor(tx, cursor, boxStore);
        }
    }

    public LocalPromoCodeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalPromoCode_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LocalPromoCode entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID for the newly inserted object.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public long put(LocalPromoCode entity) {
        String promoCode = entity.getPromoCode();
        // Each null string gets id 0, the same id used to fill the unused slots, so a null is
        // passed like an absent value.
        int __id1 = promoCode != null ? __ID_promoCode : 0;
        String offerId = entity.getOfferId();
        int __id4 = offerId != null ? __ID_offerId : 0;
        String msisdn = entity.getMsisdn();
        int __id5 = msisdn != null ? __ID_msisdn : 0;
        Date expiryDate = entity.getExpiryDate();
        // expiryDate is sent as its epoch milliseconds from Date.getTime; checking __id3 first
        // keeps getTime from being called on a null date.
        int __id3 = expiryDate != null ? __ID_expiryDate : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, promoCode, __id4, offerId, __id5, msisdn, 0, null, __id3, __id3 != 0 ? expiryDate.getTime() : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // After put returns, the caller's object carries the store-assigned id.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
