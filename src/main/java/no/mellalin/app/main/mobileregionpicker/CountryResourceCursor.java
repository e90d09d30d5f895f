/*
 * Writes CountryResource entities into the native store. put passes the countryCode and picture
 * strings in one collect313311 call and stores the returned id on the entity. Instances come from
 * the nested Factory that CountryResource_ exposes, and the property ids are taken from that
 * class.
 */
package no.mellalin.app.main.mobileregionpicker;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for CountryResource.
 * Manages database (ObjectBox) transactions on a Box of these entity objects.
 */
@SuppressWarnings("all")
public final class CountryResourceCursor extends Cursor<CountryResource> {
    static final class Factory implements CursorFactory<CountryResource> {
        @Override
        public Cursor<CountryResource> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new CountryResourceCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final CountryResource_.CountryResourceIdGetter ID_GETTER = CountryResource_.__ID_GETTER;

    /**
     * Property ids 2 and 3 from CountryResource_.
     */
    private static final int __ID_countryCode = CountryResource_.countryCode.id;
    private static final int __ID_picture = CountryResource_.picture.id;

    public CountryResourceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CountryResource_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CountryResource entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CountryResource entity) {
        // Each string that is null is given slot id 0, so it is skipped. With picture null, only
        // the countryCode pair (2, value) is written.
        String countryCode = entity.getCountryCode();
        int __id1 = countryCode != null ? __ID_countryCode : 0;
        String picture = entity.getPicture();
        int __id2 = picture != null ? __ID_picture : 0;

        // Only the first two object slots are used; all other slots are zero. An entity id of 0
        // requests a new id.
        long id = collect313311(cursor, entity.getId(), 3,
                __id1, countryCode, __id2, picture, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Keeps the entity tied to its row for later updates.
        entity.setId(id);

        return id;
    }

}
