/*
 * Writes SimInfo objects into the store: put gathers the id and three String fields, hands them to
 * the native layer in one call, then copies the assigned id back onto the object.
 */
package no.mellalin.app.models.api;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "SimInfo".
 */
public final class SimInfoCursor extends Cursor<SimInfo> {

    private static final SimInfo_.SimInfoIdGetter ID_GETTER = SimInfo_.__ID_GETTER;

    /**
     * Property ids are read from SimInfo_, so that class initialises first and this cursor uses
     * the same ids as the model.
     */
    private final static int __ID_sim = SimInfo_.sim.id;
    private final static int __ID_pin = SimInfo_.pin.id;
    private final static int __ID_puk = SimInfo_.puk.id;

    public SimInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SimInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SimInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SimInfo entity) {

        long __id1 = entity.getId();
        String sim = entity.getSim();
        // A null value sends id 0, which leaves the property unset instead of storing an empty
        // string.
        int __id2 = sim != null ? __ID_sim : 0;
        String pin = entity.getPin();
        int __id3 = pin != null ? __ID_pin : 0;
        String puk = entity.getPuk();
        int __id4 = puk != null ? __ID_puk : 0;

        // Flag 3 marks this call as both first and complete, since all values fit in one call; the
        // byte-array, long, int, float and double slots are passed as zeros.
        long __assignedId = collect313311(cursor, __id1, 3, __id2, sim, __id3, pin, __id4, puk, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }
    static final class Factory implements CursorFactory<SimInfo> {
        @Override
        public Cursor<SimInfo> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new SimInfoCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
