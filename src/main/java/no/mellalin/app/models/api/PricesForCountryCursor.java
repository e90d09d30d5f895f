/*
 * Stores PricesForCountry objects in an ObjectBox store through a native cursor, with fields of
 * mixed types. put first sends the four String fields in one batch. Then it sends the two Integer
 * fields and the first three Double prices together, and the rest of the nineteen prices three per
 * call. A final call carries the last price, the object's id and the complete flag. Property ids
 * are read once from PricesForCountry_, and the id returned by the final call is set back on the
 * object.
 */
package no.mellalin.app.models.api;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PricesForCountryCursor extends Cursor<PricesForCountry> {
    /**
     * Lets the store open a cursor of this type for any transaction it runs.
     */
    static final class Factory implements CursorFactory<PricesForCountry> {
        @Override
        public Cursor<PricesForCountry> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new PricesForCountryCursor(tx, cursor, boxStoreForEntities);
        }
    }
    /**
     * Reused from the entity info, so getId agrees with the store's own id lookup.
     */
    private static final PricesForCountry_.PricesForCountryIdGetter ID_GETTER =
            PricesForCountry_.__ID_GETTER;

    /**
     * These are cached property ids. put groups them by value type, so isincludedPkg and linkKey
     * go out with countryName rather than in the order listed here.
     */
    private static final int __ID_countryName = PricesForCountry_.countryName.id;
    private static final int __ID_countryCode = PricesForCountry_.countryCode.id;
    private static final int __ID_countryId = PricesForCountry_.countryId.id;
    private static final int __ID_standardLandline =
            PricesForCountry_.standardLandline.id;
    private static final int __ID_standardMms = PricesForCountry_.standardMms.id;
    private static final int __ID_standardMobile = PricesForCountry_.standardMobile.id;
    private static final int __ID_standardSms = PricesForCountry_.standardSms.id;
    private static final int __ID_standardStartfee =
            PricesForCountry_.standardStartfee.id;
    private static final int __ID_norwayLandline = PricesForCountry_.norwayLandline.id;
    private static final int __ID_norwayMms = PricesForCountry_.norwayMms.id;
    private static final int __ID_norwayMobile = PricesForCountry_.norwayMobile.id;
    private static final int __ID_norwaySms = PricesForCountry_.norwaySms.id;
    private static final int __ID_norwayStartfee = PricesForCountry_.norwayStartfee.id;
    private static final int __ID_postpaidLandline =
            PricesForCountry_.postpaidLandline.id;
    private static final int __ID_postpaidMobile = PricesForCountry_.postpaidMobile.id;
    private static final int __ID_postpaidSms = PricesForCountry_.postpaidSms.id;
    private static final int __ID_postpaidStartfee =
            PricesForCountry_.postpaidStartfee.id;
    private static final int __ID_globalLandline = PricesForCountry_.globalLandline.id;
    private static final int __ID_globalMms = PricesForCountry_.globalMms.id;
    private static final int __ID_globalMobile = PricesForCountry_.globalMobile.id;
    private static final int __ID_globalSms = PricesForCountry_.globalSms.id;
    private static final int __ID_globalStartfee = PricesForCountry_.globalStartfee.id;
    private static final int __ID_isincludedPkg = PricesForCountry_.isincludedPkg.id;
    private static final int __ID_regionId = PricesForCountry_.regionId.id;
    private static final int __ID_linkKey = PricesForCountry_.linkKey.id;

    /**
     * Binds the native handle to the PricesForCountry entity info so the base cursor knows its
     * properties.
     */
    public PricesForCountryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PricesForCountry_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PricesForCountry entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Every field here is a boxed type and may be null. A null field gets property id 0, which
     * skips its slot, so a missing price is left unset instead of being stored as 0.
     */
    @Override
    public final long put(PricesForCountry entity) {
        String countryName = entity.getCountryName();
        int __id1 = countryName != null ? __ID_countryName : 0;
        String countryCode = entity.getCountryCode();
        int __id2 = countryCode != null ? __ID_countryCode : 0;
        String isincludedPkg = entity.getIsincludedPkg();
        int __id3 = isincludedPkg != null ? __ID_isincludedPkg : 0;
        String linkKey = entity.getLinkKey();
        int __id4 = linkKey != null ? __ID_linkKey : 0;
        // Opens the put with all four String properties, using key 0 and PUT_FLAG_FIRST.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id1, countryName, __id2, countryCode, __id3,
                isincludedPkg, __id4, linkKey);

        Integer countryId = entity.getCountryId();
        int __id5 = countryId != null ? __ID_countryId : 0;
        Integer regionId = entity.getRegionId();
        int __id6 = regionId != null ? __ID_regionId : 0;
        Double standardLandline = entity.getStandardLandline();
        int __id7 = standardLandline != null ? __ID_standardLandline : 0;
        Double standardMms = entity.getStandardMms();
        int __id8 = standardMms != null ? __ID_standardMms : 0;
        Double standardMobile = entity.getStandardMobile();
        int __id9 = standardMobile != null ? __ID_standardMobile : 0;
        // This call has eight id/value pairs: the first two carry the Integer fields, the next
        // three are unused and zeroed, and the last three carry doubles. Each value is unboxed
        // only when its id is nonzero. If standardMms is null, __id8 is 0 and the literal 0 is
        // passed, so unboxing never hits a null.
        collect002033(this.cursor, 0, 0, __id5, __id5 != 0 ? countryId : 0, __id6,
                __id6 != 0 ? regionId : 0, 0, 0, 0, 0, 0, 0, __id7, __id7 != 0 ? standardLandline : 0,
                __id8, __id8 != 0 ? standardMms : 0, __id9, __id9 != 0 ? standardMobile : 0);

        Double standardSms = entity.getStandardSms();
        int __id10 = standardSms != null ? __ID_standardSms : 0;
        Double standardStartfee = entity.getStandardStartfee();
        int __id11 = standardStartfee != null ? __ID_standardStartfee : 0;
        Double norwayLandline = entity.getNorwayLandline();
        int __id12 = norwayLandline != null ? __ID_norwayLandline : 0;
        // Calls without integer fields zero the first five pairs and fill only the three double
        // pairs. Three prices above, plus three in each of these five calls, gives 18 of the 19
        // prices.
        collect002033(this.cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id10,
                __id10 != 0 ? standardSms : 0, __id11, __id11 != 0 ? standardStartfee : 0, __id12,
                __id12 != 0 ? norwayLandline : 0);

        Double norwayMms = entity.getNorwayMms();
        int __id13 = norwayMms != null ? __ID_norwayMms : 0;
        Double norwayMobile = entity.getNorwayMobile();
        int __id14 = norwayMobile != null ? __ID_norwayMobile : 0;
        Double norwaySms = entity.getNorwaySms();
        int __id15 = norwaySms != null ? __ID_norwaySms : 0;
        collect002033(this.cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id13,
                __id13 != 0 ? norwayMms : 0, __id14, __id14 != 0 ? norwayMobile : 0, __id15,
                __id15 != 0 ? norwaySms : 0);

        Double norwayStartfee = entity.getNorwayStartfee();
        int __id16 = norwayStartfee != null ? __ID_norwayStartfee : 0;
        Double postpaidLandline = entity.getPostpaidLandline();
        int __id17 = postpaidLandline != null ? __ID_postpaidLandline : 0;
        Double postpaidMobile = entity.getPostpaidMobile();
        int __id18 = postpaidMobile != null ? __ID_postpaidMobile : 0;
        collect002033(this.cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id16,
                __id16 != 0 ? norwayStartfee : 0, __id17, __id17 != 0 ? postpaidLandline : 0, __id18,
                __id18 != 0 ? postpaidMobile : 0);

        Double postpaidSms = entity.getPostpaidSms();
        int __id19 = postpaidSms != null ? __ID_postpaidSms : 0;
        Double postpaidStartfee = entity.getPostpaidStartfee();
        int __id20 = postpaidStartfee != null ? __ID_postpaidStartfee : 0;
        Double globalLandline = entity.getGlobalLandline();
        int __id21 = globalLandline != null ? __ID_globalLandline : 0;
        collect002033(this.cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id19,
                __id19 != 0 ? postpaidSms : 0, __id20, __id20 != 0 ? postpaidStartfee : 0, __id21,
                __id21 != 0 ? globalLandline : 0);

        Double globalMms = entity.getGlobalMms();
        int __id22 = globalMms != null ? __ID_globalMms : 0;
        Double globalMobile = entity.getGlobalMobile();
        int __id23 = globalMobile != null ? __ID_globalMobile : 0;
        Double globalSms = entity.getGlobalSms();
        int __id24 = globalSms != null ? __ID_globalSms : 0;
        collect002033(this.cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id22,
                __id22 != 0 ? globalMms : 0, __id23, __id23 != 0 ? globalMobile : 0, __id24,
                __id24 != 0 ? globalSms : 0);

        Double globalStartfee = entity.getGlobalStartfee();
        int __id25 = globalStartfee != null ? __ID_globalStartfee : 0;
        // The closing call leaves every pair empty except the last, which carries globalStartfee,
        // the 19th price. Along with the object's id and PUT_FLAG_COMPLETE, it finishes the record
        // and returns the stored id; an id of 0 makes the store assign a new one.
        long __assignedId = collect313311(this.cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0,
                null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __id25, __id25 != 0 ? globalStartfee : 0);
        // Setting the id back on the object means a later put of the same object updates this
        // record instead of adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
