/*
 * Describes the Token entity to ObjectBox: its names, numeric entity id, the eight properties with
 * their ids and types, which one is the id, and how to read ids and build cursors. The library
 * works through the single __INSTANCE, while TokenCursor reads the property ids straight from the
 * static fields here. Each Property gets the instance, an ordinal, a property id, the Java type
 * and a name. The id property also gets an id flag and a database name.
 */
package no.mellalin.app.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox entity metadata for Token.
 */
public final class Token_ implements EntityInfo<Token> {
    // Leave initializers at the top
    public final static String __DB_NAME = "Token";
    public final static int __ENTITY_ID = 19;
    public final static String __ENTITY_NAME = "Token";
    public final static Class<Token> __ENTITY_CLASS = Token.class;
    public final static CursorFactory<Token> __CURSOR_FACTORY = new TokenCursor.Factory();
    final static TokenIdGetter __ID_GETTER = new TokenIdGetter();
    /**
     * This must be assigned before the Property fields below, since each passes it to its
     * constructor. Static fields initialize in source order, so moving this lower would hand them
     * null.
     */
    public final static Token_ __INSTANCE = new Token_();

    /**
     * Ordinal 0 and property id 1. The true flag marks it as the id property, and "id" is also
     * given as its database name.
     */
    public final static Property<Token> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<Token> accessToken = new Property<>(__INSTANCE, 1, 2, String.class, "accessToken");
    public final static Property<Token> accessTokenExpires = new Property<>(__INSTANCE, 2, 3, String.class, "accessTokenExpires");
    public final static Property<Token> refreshToken = new Property<>(__INSTANCE, 3, 4, String.class, "refreshToken");
    public final static Property<Token> refreshTokenExpires = new Property<>(__INSTANCE, 4, 5, String.class, "refreshTokenExpires");
    public final static Property<Token> scopeValue = new Property<>(__INSTANCE, 5, 6, String.class, "scopeValue");
    public final static Property<Token> subscriberIDHash = new Property<>(__INSTANCE, 6, 7, String.class, "subscriberIDHash");
    /**
     * A primitive boolean cannot hold null, so TokenCursor always writes this property as 1 or 0.
     */
    public final static Property<Token> REQUIRESMFA = new Property<>(__INSTANCE, 7, 8, boolean.class, "REQUIRESMFA");

    /**
     * The order matches ordinals 0 through 7. getAllProperties returns this same array, so a
     * change to it is seen by every caller.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Token>[] __ALL_PROPERTIES = new Property[]{
            id,
            accessToken,
            accessTokenExpires,
            refreshToken,
            refreshTokenExpires,
            scopeValue,
            subscriberIDHash,
            REQUIRESMFA,
    };

    /**
     * The id property is the first entry above, returned by getIdProperty.
     */
    public final static Property<Token> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Token> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Token>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Token> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Token> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Token> getCursorFactory() {
        // This is the single Factory created above, used for every TokenCursor.
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @SuppressWarnings("unchecked")
    final static class TokenIdGetter implements IdGetter<Token> {
        @Override
        public long getId(Token object) {
            // Reads the id that TokenCursor.put writes back after each store.
            return object.getId();
        }
    }
}
