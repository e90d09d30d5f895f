/*
 * Writes IddCountryList entities into the native store. put sends the single countryCodeSelection
 * string through collect313311 and records the returned id on the entity. The nested Factory is
 * what IddCountryList_ uses as its cursor factory, and the property id comes from that class.
 */
package no.mellalin.app.main.mobileregionpicker;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for IddCountryList.
 * Manages database (ObjectBox) transactions on a Box of these entity objects.
 */
@SuppressWarnings("all")
public final class IddCountryListCursor extends Cursor<IddCountryList> {
    static final class Factory implements CursorFactory<IddCountryList> {
        @Override
        public Cursor<IddCountryList> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new IddCountryListCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final IddCountryList_.IddCountryListIdGetter ID_GETTER = IddCountryList_.__ID_GETTER;

    /**
     * Property id 2 from IddCountryList_.
     */
    private static final int __ID_countryCodeSelection = IddCountryList_.countryCodeSelection.id;

    public IddCountryListCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IddCountryList_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(IddCountryList entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(IddCountryList entity) {
        // A null string yields slot id 0, so nothing is written for it; otherwise the pair (2,
        // value) is sent.
        String countryCodeSelection = entity.getCountryCodeSelection();
        int __id1 = countryCodeSelection != null ? __ID_countryCodeSelection : 0;

        // Only the first object slot can be used; every other slot is zero. An entity id of 0 asks
        // the store for a new one.
        long id = collect313311(cursor, entity.getId(), 3,
                __id1, countryCodeSelection, 0, null, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Lets a repeated put update this row.
        entity.setId(id);

        return id;
    }

}
