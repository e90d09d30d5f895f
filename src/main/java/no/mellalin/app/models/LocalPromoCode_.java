/*
 * Describes the LocalPromoCode entity to ObjectBox: its names and numeric entity id, one Property
 * per stored field (id, promoCode, expiryDate, offerId, msisdn), and the id getter and cursor
 * factory the store uses to read ids and open LocalPromoCodeCursor instances. Queries can refer to
 * the static Property fields, and LocalPromoCodeCursor reads their id values to label the values
 * it writes.
 */
package no.mellalin.app.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "LocalPromoCode". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LocalPromoCode_ implements EntityInfo<LocalPromoCode> {

    public static final String __DB_NAME = "LocalPromoCode";

    public static final int __ENTITY_ID = 56;

    public static final String __ENTITY_NAME = "LocalPromoCode";

    public static final Class<LocalPromoCode> __ENTITY_CLASS = LocalPromoCode.class;

    // Leave INSTANCE and static accessors up here so they are usable by other properties
    public final static LocalPromoCode_ __INSTANCE = new LocalPromoCode_();

    /**
     * The true flag makes this the id property; __ID_PROPERTY points to this same object.
     */
    public final static Property<LocalPromoCode> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<LocalPromoCode> promoCode = new Property<>(__INSTANCE, 1, 2, String.class, "promoCode");

    /**
     * Declared with type Date, while LocalPromoCodeCursor writes this value as a long of
     * milliseconds.
     */
    public final static Property<LocalPromoCode> expiryDate = new Property<>(__INSTANCE, 2, 3, Date.class, "expiryDate");

    public final static Property<LocalPromoCode> offerId = new Property<>(__INSTANCE, 3, 4, String.class, "offerId");

    public final static Property<LocalPromoCode> msisdn = new Property<>(__INSTANCE, 4, 5, String.class, "msisdn");

    /**
     * The array lists the properties in the order of each Property's first numeric argument, 0
     * through 4, with id first.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LocalPromoCode>[] __ALL_PROPERTIES = new Property[]{
        id,
        promoCode,
        expiryDate,
        offerId,
        msisdn
    };

    public final static Property<LocalPromoCode> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "LocalPromoCode";
    }

    @Override
    public Class<LocalPromoCode> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // Returns the same text as __DB_NAME, written as a literal.
        return "LocalPromoCode";
    }

    @Override
    public Property<LocalPromoCode>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LocalPromoCode> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LocalPromoCode> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LocalPromoCode> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID as a literal, so the two change together.
        return 56;
    }

    static final class LocalPromoCodeIdGetter implements IdGetter<LocalPromoCode> {
        @Override
        public long getId(LocalPromoCode object) {
            return object.getId();
        }
    }

    /**
     * Handed to the store by getCursorFactory; each createCursor call on it builds a new
     * LocalPromoCodeCursor.
     */
    public static final CursorFactory<LocalPromoCode> __CURSOR_FACTORY = new LocalPromoCodeCursor.Factory();

    static final LocalPromoCodeIdGetter __ID_GETTER = new LocalPromoCodeIdGetter();
}
