/*
 * Describes the PhrasesForPage entity to ObjectBox. It holds the entity's names, its schema id,
 * its Java class, a Property for each of its 21 fields, which field is the id, how to read that id
 * and how to create cursors. The static fields form one singleton description, __INSTANCE, which
 * every Property refers back to, and the getter methods hand out these statics unchanged.
 * PhrasesForPageCursor reads its property ids and id getter from here, so the cursor and this
 * description share one set of ids.
 */
package no.mellalin.app.models.api;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PhrasesForPage_ implements EntityInfo<PhrasesForPage> {
    // Leave initializers ordered as they are to avoid initialization NPEs (despite IDE hints)

    public static final String __DB_NAME = "PhrasesForPage";

    /**
     * Returned by getEntityId; together with the property ids below it ties this class to the
     * store's model.
     */
    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "PhrasesForPage";

    public static final Class<PhrasesForPage> __ENTITY_CLASS = PhrasesForPage.class;

    public static final CursorFactory<PhrasesForPage> __CURSOR_FACTORY = new PhrasesForPageCursor.Factory();

    /**
     * Package-private so PhrasesForPageCursor can reuse this same getter in its own ID_GETTER
     * field.
     */
    static final PhrasesForPageIdGetter __ID_GETTER = new PhrasesForPageIdGetter();

    /**
     * Each Property below takes this instance as its owner. Static fields run in textual order, so
     * declaring it further down would hand those constructors null.
     */
    public static final PhrasesForPage_ __INSTANCE = new PhrasesForPage_();

    /**
     * The id property has ordinal 0, schema id 21 and type long. The true flag marks it as the id
     * property, which is why put in the cursor does not send it with the strings.
     */
    public static final io.objectbox.Property<PhrasesForPage> id = new io.objectbox.Property<>(__INSTANCE, 0, 21, long.class, "id", true, "id");

    /**
     * The remaining properties are Strings whose ordinal equals their schema id, 1 through 20; the
     * cursor reads that second number through .id.
     */
    public static final io.objectbox.Property<PhrasesForPage> pagePhraseId = new io.objectbox.Property<>(__INSTANCE, 1, 1, String.class, "pagePhraseId");

    public static final io.objectbox.Property<PhrasesForPage> pageId = new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "pageId");

    public static final io.objectbox.Property<PhrasesForPage> phrase = new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "phrase");

    public static final io.objectbox.Property<PhrasesForPage> phraseVariable = new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "phraseVariable");

    public static final io.objectbox.Property<PhrasesForPage> actFromDate = new io.objectbox.Property<>(__INSTANCE, 5, 5, String.class, "actFromDate");

    public static final io.objectbox.Property<PhrasesForPage> acttoDate = new io.objectbox.Property<>(__INSTANCE, 6, 6, String.class, "acttoDate");

    public static final io.objectbox.Property<PhrasesForPage> created = new io.objectbox.Property<>(__INSTANCE, 7, 7, String.class, "created");

    public static final io.objectbox.Property<PhrasesForPage> createdBy = new io.objectbox.Property<>(__INSTANCE, 8, 8, String.class, "createdBy");

    public static final io.objectbox.Property<PhrasesForPage> modified = new io.objectbox.Property<>(__INSTANCE, 9, 9, String.class, "modified");

    public static final io.objectbox.Property<PhrasesForPage> modifiedBy = new io.objectbox.Property<>(__INSTANCE, 10, 10, String.class, "modifiedBy");

    public static final io.objectbox.Property<PhrasesForPage> rolledBack = new io.objectbox.Property<>(__INSTANCE, 11, 11, String.class, "rolledBack");

    public static final io.objectbox.Property<PhrasesForPage> rollbackBy = new io.objectbox.Property<>(__INSTANCE, 12, 12, String.class, "rollbackBy");

    public static final io.objectbox.Property<PhrasesForPage> dataType = new io.objectbox.Property<>(__INSTANCE, 13, 13, String.class, "dataType");

    public static final io.objectbox.Property<PhrasesForPage> languageId = new io.objectbox.Property<>(__INSTANCE, 14, 14, String.class, "languageId");

    public static final io.objectbox.Property<PhrasesForPage> visible = new io.objectbox.Property<>(__INSTANCE, 15, 15, String.class, "visible");

    public static final io.objectbox.Property<PhrasesForPage> marketId = new io.objectbox.Property<>(__INSTANCE, 16, 16, String.class, "marketId");

    public static final io.objectbox.Property<PhrasesForPage> title = new io.objectbox.Property<>(__INSTANCE, 17, 17, String.class, "title");

    public static final io.objectbox.Property<PhrasesForPage> acceptedTypes = new io.objectbox.Property<>(__INSTANCE, 18, 18, String.class, "acceptedTypes");

    public static final io.objectbox.Property<PhrasesForPage> description = new io.objectbox.Property<>(__INSTANCE, 19, 19, String.class, "description");

    public static final io.objectbox.Property<PhrasesForPage> version = new io.objectbox.Property<>(__INSTANCE, 20, 20, String.class, "version");

    /**
     * Marked unchecked because Java cannot create a generic array directly. It must come after
     * every property it lists, or those slots would be null. Entries follow ordinal order,
     * starting with id.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<PhrasesForPage>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            pagePhraseId,
            pageId,
            phrase,
            phraseVariable,
            actFromDate,
            acttoDate,
            created,
            createdBy,
            modified,
            modifiedBy,
            rolledBack,
            rollbackBy,
            dataType,
            languageId,
            visible,
            marketId,
            title,
            acceptedTypes,
            description,
            version
    };

    /**
     * Returned by getIdProperty; it is the same object as id, not a copy.
     */
    public static final io.objectbox.Property<PhrasesForPage> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<PhrasesForPage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<PhrasesForPage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<PhrasesForPage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PhrasesForPage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PhrasesForPage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the object's getter. Both getIdGetter and the cursor's getId go
     * through this class.
     */
    static final class PhrasesForPageIdGetter implements IdGetter<PhrasesForPage> {
        @Override
        public long getId(PhrasesForPage object) {
            return object.getId();
        }
    }
}
