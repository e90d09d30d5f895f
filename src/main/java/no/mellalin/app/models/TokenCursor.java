/*
 * Writes Token objects into the ObjectBox store through a native cursor handle. Each getter is
 * mapped to a numeric property id taken from the Token_ metadata. put gathers the values and sends
 * them in two collect calls that form one write, then stores the returned id back on the entity. A
 * null String is sent with property id 0, so the write leaves that property unset. Factory is what
 * Token_ hands the library for building these cursors inside a transaction.
 */
package no.mellalin.app.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor: Token
 * <p>
 * Note: this class was generated as an internal utility.
 */
public final class TokenCursor extends Cursor<Token> {

    // region Extensions

    private final static Token_.TokenIdGetter ID_GETTER = Token_.__ID_GETTER;

    /**
     * Property ids are read once from Token_. They are the third constructor argument of each
     * Property there, e.g. 2 for accessToken, not its position in the property list.
     */
    private final static int __ID_accessToken = Token_.accessToken.id;
    private final static int __ID_accessTokenExpires = Token_.accessTokenExpires.id;
    private final static int __ID_refreshToken = Token_.refreshToken.id;
    private final static int __ID_refreshTokenExpires = Token_.refreshTokenExpires.id;
    private final static int __ID_scopeValue = Token_.scopeValue.id;
    private final static int __ID_subscriberIDHash = Token_.subscriberIDHash.id;
    private final static int __ID_REQUIRESMFA = Token_.REQUIRESMFA.id;

    // endregion

    public TokenCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        // Passing Token_.__INSTANCE gives the base cursor the entity's metadata.
        super(transaction, cursor, Token_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Token entity) {
        // Delegates to Token_'s getter, which just reads entity.getId().
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Token entity) {
        // region Strings
        String accessToken = entity.getAccessToken();
        // Pairing a null value with id 0 makes the collect call skip that slot, so no null string
        // is written.
        int __id_accessToken = accessToken != null ? __ID_accessToken : 0;
        String accessTokenExpires = entity.getAccessTokenExpires();
        int __id_accessTokenExpires = accessTokenExpires != null ? __ID_accessTokenExpires : 0;
        String refreshToken = entity.getRefreshToken();
        int __id_refreshToken = refreshToken != null ? __ID_refreshToken : 0;
        String refreshTokenExpires = entity.getRefreshTokenExpires();
        int __id_refreshTokenExpires = refreshTokenExpires != null ? __ID_refreshTokenExpires : 0;
        // Flag 1 opens a multi-part put. The key argument 0 is not used here, because only the
        // later call carrying flag 2 completes the write with the entity id.
        collect400000(cursor, 0, 1,
                __id_accessToken, accessToken,
                __id_accessTokenExpires, accessTokenExpires,
                __id_refreshToken, refreshToken,
                __id_refreshTokenExpires, refreshTokenExpires);

        // scopeValue and subscriberIDHash go into the string slots of the second call, which also
        // carries the boolean.
        String scopeValue = entity.getScopeValue();
        int __id_scopeValue = scopeValue != null ? __ID_scopeValue : 0;
        String subscriberIDHash = entity.getSubscriberIDHash();
        // REQUIRESMFA is sent in a long slot as 1 or 0. Unlike the strings, it always goes out
        // with its real property id, so false is stored rather than skipped.
        int __id_subscriberIDHash = subscriberIDHash != null ? __ID_subscriberIDHash : 0;

        // endregion

        // region Booleans
        boolean __id_REQUIRESMFA = entity.getREQUIRESMFA();

        // endregion

        // Flush moved properties with the same cursor.

        long __assignedId = collect313311(cursor, entity.getId(), 2,
                __id_scopeValue, scopeValue,
                __id_subscriberIDHash, subscriberIDHash,
                0, null,
                0, null, __ID_REQUIRESMFA, __id_REQUIRESMFA ? 1 : 0,
                0, 0,
                0, 0,
                0, 0, 0, 0, 0, 0, 0, 0.0f,
                0, 0);

        // An entity id of 0 makes the store assign a new one. Writing it back lets a later put
        // update the same record instead of adding another.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<Token> {
        @Override
        public Cursor<Token> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            // Binds a new cursor to the given transaction and native handle. Token_ exposes one
            // shared Factory through getCursorFactory.
            return new TokenCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
