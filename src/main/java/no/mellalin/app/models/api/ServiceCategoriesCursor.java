/*
 * Writes ServiceCategories objects to ObjectBox: the library builds this cursor through Factory
 * inside a transaction, and put sends the entity ID and the categories string in one native
 * collect call flagged both first and complete, then stores the resulting ID on the entity.
 */
package no.mellalin.app.models.api;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB "ServiceCategories".
 */
public final class ServiceCategoriesCursor extends Cursor<ServiceCategories> {
    @Internal
    static final class Factory implements CursorFactory<ServiceCategories> {
        @Override
        public Cursor<ServiceCategories> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ServiceCategoriesCursor(tx, cursor, boxStoreForEntities);
        }
    }

    @Internal
    private static final ServiceCategories_.ServiceCategoriesIdGetter ID_GETTER = ServiceCategories_.__ID_GETTER;

    /**
     * Model property ID of categories, read once from ServiceCategories_ for use as a collect slot
     * label.
     */
    private final static int __ID_categories = ServiceCategories_.categories.id;



    public ServiceCategoriesCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ServiceCategories_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ServiceCategories entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ServiceCategories entity) {
        String categories = entity.getCategories();
        // Slot ID 0 makes collect skip the value, so a null categories is not written; the
        // trailing zeros and nulls fill the unused slots of other types.
        int __id1 = categories != null ? __ID_categories : 0;

        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, categories, 0, null, 0, null,
                0, null, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0,0,
                0, 0);
        // Write back the ID the store returned; an entity put with ID 0 receives a newly assigned
        // one here.
        entity.setId(__assignedId);
         return __assignedId;
    }
}
