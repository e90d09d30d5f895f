/*
 * Writes UserCredentials objects to ObjectBox. put reads the two String properties and sends them
 * in a single collect call, then saves the assigned id on the entity. Factory builds these cursors
 * for UserCredentials_.
 */
package no.mellalin.app.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor: UserCredentials
 * <p>
 * Note: this class was generated as an internal utility.
 */
public final class UserCredentialsCursor extends Cursor<UserCredentials> {

    // region Extensions

    private final static UserCredentials_.UserCredentialsIdGetter ID_GETTER = UserCredentials_.__ID_GETTER;

    /**
     * Property ids 4 and 5 come from UserCredentials_. The store files each value under these
     * keys.
     */
    private final static int __ID_encryptedUserId = UserCredentials_.encryptedUserId.id;
    private final static int __ID_encryptedPassword = UserCredentials_.encryptedPassword.id;

    // endregion

    public UserCredentialsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // UserCredentials_.__INSTANCE supplies the entity metadata to the base cursor.
        super(tx, cursor, UserCredentials_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserCredentials entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UserCredentials entity) {
        // region Strings
        String encryptedUserId = entity.getEncryptedUserId();
        // A null string goes with id 0, so the collect call leaves that property unset.
        int __id_encryptedUserId = encryptedUserId != null ? __ID_encryptedUserId : 0;
        String encryptedPassword = entity.getEncryptedPassword();
        int __id_encryptedPassword = encryptedPassword != null ? __ID_encryptedPassword : 0;

        // endregion

        // Flush moved properties with the same cursor.

        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id_encryptedUserId, encryptedUserId,
                __id_encryptedPassword, encryptedPassword,
                0, null,
                0, null, 0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0, 0, 0, 0, 0.0f,
                0, 0);

        // Flag 3 on the single call both opens and completes the put (1 plus 2), so that call
        // returns the id. An entity id of 0 gets a new one, which is written back here.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<UserCredentials> {
        @Override
        public Cursor<UserCredentials> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            // Binds a new cursor to the given transaction and native handle.
            return new UserCredentialsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
