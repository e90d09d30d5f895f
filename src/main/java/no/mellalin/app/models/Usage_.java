/*
 * Holds the metadata ObjectBox reads for the Usage entity: names, entity id, seventeen properties
 * with their types, the id property, an id getter and the cursor factory. Property ids here are
 * not in ordinal order: id uses 13, counterType 1 and amountTotalRaw 29. UsageCursor writes each
 * value under these ids, so the numbers, not the list positions, tie a field to its stored data.
 * The library works through the single __INSTANCE.
 */
package no.mellalin.app.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox entity metadata for Usage.
 */
public final class Usage_ implements EntityInfo<Usage> {
    // Leave initializers at the top
    public final static String __DB_NAME = "Usage";
    public final static int __ENTITY_ID = 4;
    public final static String __ENTITY_NAME = "Usage";
    public final static Class<Usage> __ENTITY_CLASS = Usage.class;
    public final static CursorFactory<Usage> __CURSOR_FACTORY = new UsageCursor.Factory();
    final static UsageIdGetter __ID_GETTER = new UsageIdGetter();
    /**
     * This must stay above the Property fields, which pass it to their constructors during static
     * initialization in source order.
     */
    public final static Usage_ __INSTANCE = new Usage_();

    /**
     * Ordinal 0 with property id 13. The true flag marks it as the key, which UsageCursor fills
     * only on its final collect call.
     */
    public final static Property<Usage> id = new Property<>(__INSTANCE, 0, 13, long.class, "id", true, "id");
    public final static Property<Usage> counterType = new Property<>(__INSTANCE, 1, 1, String.class, "counterType");
    public final static Property<Usage> counterCategory = new Property<>(__INSTANCE, 2, 2, String.class, "counterCategory");
    public final static Property<Usage> counterName = new Property<>(__INSTANCE, 3, 3, String.class, "counterName");
    public final static Property<Usage> counterUnit = new Property<>(__INSTANCE, 4, 4, String.class, "counterUnit");
    /**
     * Nullable numbers use the boxed types Double and Integer, which is why UsageCursor checks
     * each for null before unboxing.
     */
    public final static Property<Usage> amountTotalRaw = new Property<>(__INSTANCE, 5, 29, Double.class, "amountTotalRaw");
    public final static Property<Usage> amountUsedRaw = new Property<>(__INSTANCE, 6, 30, Double.class, "amountUsedRaw");
    public final static Property<Usage> amountRemainingRaw = new Property<>(__INSTANCE, 7, 31, Double.class, "amountRemainingRaw");
    public final static Property<Usage> rollover = new Property<>(__INSTANCE, 8, 27, Double.class, "rollover");
    public final static Property<Usage> productAddedDateTime = new Property<>(__INSTANCE, 9, 14, String.class, "productAddedDateTime");
    public final static Property<Usage> expires = new Property<>(__INSTANCE, 10, 9, String.class, "expires");
    /**
     * An Integer property that UsageCursor sends in a long slot.
     */
    public final static Property<Usage> unlimitedRaw = new Property<>(__INSTANCE, 11, 28, Integer.class, "unlimitedRaw");
    public final static Property<Usage> productId = new Property<>(__INSTANCE, 12, 11, String.class, "productId");
    public final static Property<Usage> productOptionId = new Property<>(__INSTANCE, 13, 12, String.class, "productOptionId");
    public final static Property<Usage> productCountryCode = new Property<>(__INSTANCE, 14, 24, String.class, "productCountryCode");
    public final static Property<Usage> includedCountriesCsv = new Property<>(__INSTANCE, 15, 25, String.class, "includedCountriesCsv");
    public final static Property<Usage> description = new Property<>(__INSTANCE, 16, 26, String.class, "description");

    /**
     * The array order matches ordinals 0 to 16. getAllProperties returns this array itself, so a
     * change to it is seen by every caller.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Usage>[] __ALL_PROPERTIES = new Property[]{
            id,
            counterType,
            counterCategory,
            counterName,
            counterUnit,
            amountTotalRaw,
            amountUsedRaw,
            amountRemainingRaw,
            rollover,
            productAddedDateTime,
            expires,
            unlimitedRaw,
            productId,
            productOptionId,
            productCountryCode,
            includedCountriesCsv,
            description
    };

    /**
     * Returned by getIdProperty; this is the same object as the first array entry.
     */
    public final static Property<Usage> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Usage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Usage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Usage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Usage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Usage> getCursorFactory() {
        // This is the one Factory built above, used to make every UsageCursor.
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @SuppressWarnings("unchecked")
    final static class UsageIdGetter implements IdGetter<Usage> {
        @Override
        public long getId(Usage object) {
            // Reads the id that UsageCursor.put set after the last write.
            return object.getId();
        }
    }
}
