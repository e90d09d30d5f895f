/*
 * Writes CountryListStructure entities into the native store. put sends the two string fields,
 * productGroup and countryCodeSelection, in one collect313311 call and writes the assigned id back
 * onto the entity. The nested Factory is what CountryListStructure_ registers as its cursor
 * factory, and the property ids come from that class.
 */
package no.mellalin.app.main.mobileregionpicker;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for CountryListStructure.
 * Manages database (ObjectBox) transactions on a Box of these entity objects.
 */
@SuppressWarnings("all")
public final class CountryListStructureCursor extends Cursor<CountryListStructure> {
    static final class Factory implements CursorFactory<CountryListStructure> {
        @Override
        public Cursor<CountryListStructure> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new CountryListStructureCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final CountryListStructure_.CountryListStructureIdGetter ID_GETTER = CountryListStructure_.__ID_GETTER;

    /**
     * Property ids 2 and 3 from CountryListStructure_, not positions.
     */
    private static final int __ID_productGroup = CountryListStructure_.productGroup.id;
    private static final int __ID_countryCodeSelection = CountryListStructure_.countryCodeSelection.id;

    public CountryListStructureCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CountryListStructure_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CountryListStructure entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CountryListStructure entity) {
        // A null string gets slot id 0 and is skipped. For example, if productGroup is null and
        // countryCodeSelection is set, only the pair with id 3 is written.
        String productGroup = entity.getProductGroup();
        int __id1 = productGroup != null ? __ID_productGroup : 0;
        String countryCodeSelection = entity.getCountryCodeSelection();
        int __id2 = countryCodeSelection != null ? __ID_countryCodeSelection : 0;

        // The first two object slots carry the strings; every long, int, float and double slot is
        // 0 and unused. An entity id of 0 requests a new id.
        long id = collect313311(cursor, entity.getId(), 3,
                __id1, productGroup, __id2, countryCodeSelection, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Later puts of this object then update the same row.
        entity.setId(id);

        return id;
    }

}
