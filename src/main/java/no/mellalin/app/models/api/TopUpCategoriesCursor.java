/*
 * Stores TopUpCategories objects, which carry only an id and one String, by sending both through a
 * single native put and writing the assigned id back to the object.
 */
package no.mellalin.app.models.api;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "TopUpCategories".
 */
public final class TopUpCategoriesCursor extends Cursor<TopUpCategories> {

    private static final TopUpCategories_.TopUpCategoriesIdGetter ID_GETTER = TopUpCategories_.__ID_GETTER;


    private final static int __ID_categories = TopUpCategories_.categories.id;

    public TopUpCategoriesCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TopUpCategories_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TopUpCategories entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(TopUpCategories entity) {

        long __id1 = entity.getId();
        String categories = entity.getCategories();
        // When categories is null, id 0 is sent and the column is left unset.
        int __id2 = categories != null ? __ID_categories : 0;

        // Flag 3 makes this lone call both the first and the complete part of the put; the
        // remaining string slots pass 0 and null and are ignored.
        long __assignedId = collect313311(cursor, __id1, 3, __id2, categories, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }
    static final class Factory implements CursorFactory<TopUpCategories> {
        @Override
        public Cursor<TopUpCategories> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new TopUpCategoriesCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
