/*
 * Writes Usage objects into ObjectBox through a native cursor. put reads sixteen properties and
 * sends them in four collect calls on one cursor handle, with nulls marked by property id 0. The
 * first call carries flag 1 to open the write, and the two middle ones carry 0. The last call
 * carries flag 2 with the entity id, which finishes the write and returns the assigned id, stored
 * back on the entity. Boxed Integer and Double values are unboxed only when non-null. Factory
 * creates these cursors for Usage_.
 */
package no.mellalin.app.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor: Usage
 * <p>
 * Note: this class was generated as an internal utility.
 */
public final class UsageCursor extends Cursor<Usage> {

    // region Extensions

    private final static Usage_.UsageIdGetter ID_GETTER = Usage_.__ID_GETTER;

    /**
     * These are Usage_'s property ids, not list positions. For example, amountTotalRaw is ordinal
     * 5 but id 29.
     */
    private final static int __ID_counterType = Usage_.counterType.id;
    private final static int __ID_counterCategory = Usage_.counterCategory.id;
    private final static int __ID_counterName = Usage_.counterName.id;
    private final static int __ID_counterUnit = Usage_.counterUnit.id;
    private final static int __ID_amountTotalRaw = Usage_.amountTotalRaw.id;
    private final static int __ID_amountUsedRaw = Usage_.amountUsedRaw.id;
    private final static int __ID_amountRemainingRaw = Usage_.amountRemainingRaw.id;
    private final static int __ID_rollover = Usage_.rollover.id;
    private final static int __ID_productAddedDateTime = Usage_.productAddedDateTime.id;
    private final static int __ID_expires = Usage_.expires.id;
    private final static int __ID_unlimitedRaw = Usage_.unlimitedRaw.id;
    private final static int __ID_productId = Usage_.productId.id;
    private final static int __ID_productOptionId = Usage_.productOptionId.id;
    private final static int __ID_productCountryCode = Usage_.productCountryCode.id;
    private final static int __ID_includedCountriesCsv = Usage_.includedCountriesCsv.id;
    private final static int __ID_description = Usage_.description.id;


    // endregion

    public UsageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Usage_.__INSTANCE supplies the entity metadata to the base cursor.
        super(tx, cursor, Usage_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Usage entity) {
        // Reads entity.getId() through Usage_'s shared getter.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Usage entity) {

        // The handle is copied into a local that all four collect calls read, so every part lands
        // on the same open put.
        long cursor = this.cursor;

        // region Ints
        Integer unlimitedRaw = entity.getUnlimitedRaw();
        // unlimitedRaw is a boxed Integer, so null must be kept apart from 0: only a non-null
        // value gets a real property id.
        int __id_unlimitedRaw = unlimitedRaw != null ? __ID_unlimitedRaw : 0;

        // endregion

        // region Doubles
        Double amountTotalRaw = entity.getAmountTotalRaw();
        // The four Doubles are handled the same way. The id chosen here later decides whether each
        // value is unboxed at all.
        int __id_amountTotalRaw = amountTotalRaw != null ? __ID_amountTotalRaw : 0;
        Double amountUsedRaw = entity.getAmountUsedRaw();
        int __id_amountUsedRaw = amountUsedRaw != null ? __ID_amountUsedRaw : 0;
        Double amountRemainingRaw = entity.getAmountRemainingRaw();
        int __id_amountRemainingRaw = amountRemainingRaw != null ? __ID_amountRemainingRaw : 0;
        Double rollover = entity.getRollover();
        int __id_rollover = rollover != null ? __ID_rollover : 0;

        // endregion

        // region Strings
        String counterCategory = entity.getCounterCategory();
        // Strings are read in a different order than they are sent. The id paired with each value,
        // not its slot, decides which property it fills.
        int __id_counterCategory = counterCategory != null ? __ID_counterCategory : 0;

        String productAddedDateTime = entity.getProductAddedDateTime();
        int __id_productAddedDateTime = productAddedDateTime != null ? __ID_productAddedDateTime : 0;
        String expires = entity.getExpires();
        int __id_expires = expires != null ? __ID_expires : 0;
        String productId = entity.getProductId();
        int __id_productId = productId != null ? __ID_productId : 0;
        String productOptionId = entity.getProductOptionId();
        int __id_productOptionId = productOptionId != null ? __ID_productOptionId : 0;
        String productCountryCode = entity.getProductCountryCode();
        int __id_productCountryCode = productCountryCode != null ? __ID_productCountryCode : 0;
        String includedCountriesCsv = entity.getIncludedCountriesCsv();
        int __id_includedCountriesCsv = includedCountriesCsv != null ? __ID_includedCountriesCsv : 0;
        String description = entity.getDescription();
        int __id_description = description != null ? __ID_description : 0;
        String counterType = entity.getCounterType();
        int __id_counterType = counterType != null ? __ID_counterType : 0;
        String counterName = entity.getCounterName();
        int __id_counterName = counterName != null ? __ID_counterName : 0;
        String counterUnit = entity.getCounterUnit();
        int __id_counterUnit = counterUnit != null ? __ID_counterUnit : 0;
        // Opens the put with flag 1 and sends the four counter strings. Key 0 is ignored, since
        // the entity id is given only on the completing call.
        collect400000(
                cursor, 0, 1,
                __id_counterType, counterType, __id_counterCategory, counterCategory,
                __id_counterName, counterName, __id_counterUnit, counterUnit);
        // Flag 0 marks a middle part that adds four more strings to the same pending write.
        collect400000(
                cursor, 0, 0,
                __id_productAddedDateTime, productAddedDateTime, __id_expires, expires,
                __id_productId, productId, __id_productOptionId, productOptionId);
        // Still a middle part: the last three strings, unlimitedRaw in a long slot and
        // amountTotalRaw in the double slot. Each ternary tests the id first, so a null Integer or
        // Double is never unboxed, which would throw NullPointerException. For example, a null
        // unlimitedRaw gives id 0 and value 0, and that slot is skipped.
        collect313311(
                cursor, 0, 0,
                __id_productCountryCode, productCountryCode, __id_includedCountriesCsv, includedCountriesCsv,
                __id_description, description, 0, null,
                __id_unlimitedRaw, __id_unlimitedRaw != 0 ? unlimitedRaw : 0,
                0, 0,
                0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0,
                __id_amountTotalRaw, __id_amountTotalRaw != 0 ? amountTotalRaw : 0);
        // Flush moved properties with the same cursor.

        long __assignedId = collect002033(
                cursor, entity.getId(), 2,
                0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                __id_amountUsedRaw, __id_amountUsedRaw != 0 ? amountUsedRaw : 0,
                __id_amountRemainingRaw, __id_amountRemainingRaw != 0 ? amountRemainingRaw : 0,
                __id_rollover, __id_rollover != 0 ? rollover : 0);
        // A Usage put with id 0 receives its new id here. Keeping it on the entity lets the next
        // put overwrite that record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Usage> {
        @Override
        public Cursor<Usage> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            // Binds a new cursor to the given transaction and native handle. Usage_ shares one
            // Factory instance.
            return new UsageCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
