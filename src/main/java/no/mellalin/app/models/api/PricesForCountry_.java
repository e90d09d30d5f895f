/*
 * Describes the PricesForCountry entity to ObjectBox: its names, model entity ID, one Property per
 * stored field, the ID property, an ID getter and the factory that builds cursors for reading and
 * writing. The library reaches all of this through the single __INSTANCE and the EntityInfo
 * getters, while queries can use the public static Property fields directly. Static fields
 * initialize top to bottom, so __INSTANCE must exist before the Property fields that take it, and
 * the property array and __ID_PROPERTY must come after the fields they refer to.
 */
package no.mellalin.app.models.api;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PricesForCountry". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PricesForCountry_ implements EntityInfo<PricesForCountry> {

    // @formatter:off
    public static final String __DB_NAME = "PricesForCountry";

    /**
     * Model entity ID that getEntityId hands to the library to identify this entity type in the
     * store.
     */
    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "PricesForCountry";

    public static final Class<PricesForCountry> __ENTITY_CLASS = PricesForCountry.class;

    /**
     * Factory the library calls whenever it needs a PricesForCountryCursor inside a transaction.
     */
    public static final CursorFactory<PricesForCountry> __CURSOR_FACTORY = new PricesForCountryCursor.Factory();

    /**
     * Shared ID reader returned by getIdGetter; it holds no state, so one instance serves every
     * call.
     */
    @SuppressWarnings("unused")
    static final PricesForCountryIdGetter __ID_GETTER = new PricesForCountryIdGetter();

    /**
     * Created before the Property fields below because each passes this instance to its
     * constructor; placed after them, they would receive null during static initialization.
     */
    public final static PricesForCountry_ __INSTANCE = new PricesForCountry_();

    /**
     * Property arguments are the owning entity info, the ordinal, the model property ID, the Java
     * type and the name, plus for the ID property an isId flag and database name. The ordinal
     * follows the order of __ALL_PROPERTIES (0 here) while the model ID does not (26 here), and
     * cursors label written values by model ID.
     */
    public static final Property<PricesForCountry> id = new Property<>(__INSTANCE, 0, 26, long.class, "id", true, "id");

    public static final Property<PricesForCountry> countryName = new Property<>(__INSTANCE, 1, 1, String.class, "countryName");

    /**
     * Ordinal 2 but model ID 27: the two numbers are independent, so code that needs the stored
     * property ID must read .id rather than count positions.
     */
    public static final Property<PricesForCountry> countryCode = new Property<>(__INSTANCE, 2, 27, String.class, "countryCode");

    public static final Property<PricesForCountry> countryId = new Property<>(__INSTANCE, 3, 2, Integer.class, "countryId");

    /**
     * Typed as boxed Double, so the Java value can be null as well as a number; the same holds for
     * every price property below.
     */
    public static final Property<PricesForCountry> standardLandline = new Property<>(__INSTANCE, 4, 3, Double.class, "standardLandline");

    public static final Property<PricesForCountry> standardMms = new Property<>(__INSTANCE, 5, 4, Double.class, "standardMms");

    public static final Property<PricesForCountry> standardMobile = new Property<>(__INSTANCE, 6, 5, Double.class, "standardMobile");

    public static final Property<PricesForCountry> standardSms = new Property<>(__INSTANCE, 7, 6, Double.class, "standardSms");

    public static final Property<PricesForCountry> standardStartfee = new Property<>(__INSTANCE, 8, 7, Double.class, "standardStartfee");

    public static final Property<PricesForCountry> norwayLandline = new Property<>(__INSTANCE, 9, 8, Double.class, "norwayLandline");

    public static final Property<PricesForCountry> norwayMms = new Property<>(__INSTANCE, 10, 9, Double.class, "norwayMms");

    public static final Property<PricesForCountry> norwayMobile = new Property<>(__INSTANCE, 11, 10, Double.class, "norwayMobile");

    public static final Property<PricesForCountry> norwaySms = new Property<>(__INSTANCE, 12, 11, Double.class, "norwaySms");

    public static final Property<PricesForCountry> norwayStartfee = new Property<>(__INSTANCE, 13, 12, Double.class, "norwayStartfee");

    public static final Property<PricesForCountry> postpaidLandline = new Property<>(__INSTANCE, 14, 13, Double.class, "postpaidLandline");

    /**
     * Model ID 15 follows 13 on postpaidLandline; no property in this entity uses model ID 14.
     */
    public static final Property<PricesForCountry> postpaidMobile = new Property<>(__INSTANCE, 15, 15, Double.class, "postpaidMobile");

    public static final Property<PricesForCountry> postpaidSms = new Property<>(__INSTANCE, 16, 16, Double.class, "postpaidSms");

    public static final Property<PricesForCountry> postpaidStartfee = new Property<>(__INSTANCE, 17, 17, Double.class, "postpaidStartfee");

    public static final Property<PricesForCountry> globalLandline = new Property<>(__INSTANCE, 18, 18, Double.class, "globalLandline");

    public static final Property<PricesForCountry> globalMms = new Property<>(__INSTANCE, 19, 19, Double.class, "globalMms");

    public static final Property<PricesForCountry> globalMobile = new Property<>(__INSTANCE, 20, 20, Double.class, "globalMobile");

    public static final Property<PricesForCountry> globalSms = new Property<>(__INSTANCE, 21, 21, Double.class, "globalSms");

    public static final Property<PricesForCountry> globalStartfee = new Property<>(__INSTANCE, 22, 22, Double.class, "globalStartfee");

    public static final Property<PricesForCountry> isincludedPkg = new Property<>(__INSTANCE, 23, 23, String.class, "isincludedPkg");

    public static final Property<PricesForCountry> regionId = new Property<>(__INSTANCE, 24, 24, Integer.class, "regionId");

    public static final Property<PricesForCountry> linkKey = new Property<>(__INSTANCE, 25, 25, String.class, "linkKey");

    /**
     * Every property in ordinal order, 0 through 25, so each entry's index equals its ordinal;
     * getAllProperties hands this array to the library, and a new property needs an entry here as
     * well as its own field.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PricesForCountry>[] __ALL_PROPERTIES = new Property[]{
        id,
        countryName,
        countryCode,
        countryId,
        standardLandline,
        standardMms,
        standardMobile,
        standardSms,
        standardStartfee,
        norwayLandline,
        norwayMms,
        norwayMobile,
        norwaySms,
        norwayStartfee,
        postpaidLandline,
        postpaidMobile,
        postpaidSms,
        postpaidStartfee,
        globalLandline,
        globalMms,
        globalMobile,
        globalSms,
        globalStartfee,
        isincludedPkg,
        regionId,
        linkKey
    };

    /**
     * The id property, returned by getIdProperty; it must be declared after id or it would be
     * null.
     */
    public static final Property<PricesForCountry> __ID_PROPERTY = id;

    /**
     * These getters only return static fields, so each call yields the same shared objects.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<PricesForCountry> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PricesForCountry>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PricesForCountry> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PricesForCountry> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PricesForCountry> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the value of PricesForCountry.getId, giving the library an entity's ID through
     * getIdGetter.
     */
    @Internal
    static final class PricesForCountryIdGetter implements IdGetter<PricesForCountry> {
        @Override
        public long getId(PricesForCountry object) {
            return object.getId();
        }
    }

}
