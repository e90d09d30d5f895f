/*
 * Stores PhrasesForPage objects in an ObjectBox store through a native cursor handle. The nested
 * Factory lets the store build one of these cursors for a given transaction. The static property
 * ids are read once from PhrasesForPage_, so that class's properties must already be initialized.
 * put reads the twenty String fields in a fixed order and passes them to the native side four at a
 * time. It opens with a call flagged as first and ends with one flagged as complete, which returns
 * the stored id that is then set back on the object.
 */
package no.mellalin.app.models.api;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PhrasesForPageCursor extends Cursor<PhrasesForPage> {
    /**
     * Called by the store whenever it needs a cursor for a transaction; it only wraps the
     * transaction, native handle and store in a new cursor.
     */
    static final class Factory implements CursorFactory<PhrasesForPage> {
        @Override
        public Cursor<PhrasesForPage> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new PhrasesForPageCursor(tx, cursor, boxStoreForEntities);
        }
    }
    /**
     * Shared getter from the entity info, so getId reads the id the same way the store does.
     */
    private static final PhrasesForPage_.PhrasesForPageIdGetter ID_GETTER =
            PhrasesForPage_.__ID_GETTER;

    /**
     * Schema property ids are looked up once at class load; put passes them to name each value it
     * writes.
     */
    private static final int __ID_pagePhraseId = PhrasesForPage_.pagePhraseId.id;
    private static final int __ID_pageId = PhrasesForPage_.pageId.id;
    private static final int __ID_phrase = PhrasesForPage_.phrase.id;
    private static final int __ID_phraseVariable = PhrasesForPage_.phraseVariable.id;
    private static final int __ID_actFromDate = PhrasesForPage_.actFromDate.id;
    private static final int __ID_acttoDate = PhrasesForPage_.acttoDate.id;
    private static final int __ID_created = PhrasesForPage_.created.id;
    private static final int __ID_createdBy = PhrasesForPage_.createdBy.id;
    private static final int __ID_modified = PhrasesForPage_.modified.id;
    private static final int __ID_modifiedBy = PhrasesForPage_.modifiedBy.id;
    private static final int __ID_rolledBack = PhrasesForPage_.rolledBack.id;
    private static final int __ID_rollbackBy = PhrasesForPage_.rollbackBy.id;
    private static final int __ID_dataType = PhrasesForPage_.dataType.id;
    private static final int __ID_languageId = PhrasesForPage_.languageId.id;
    private static final int __ID_visible = PhrasesForPage_.visible.id;
    private static final int __ID_marketId = PhrasesForPage_.marketId.id;
    private static final int __ID_title = PhrasesForPage_.title.id;
    private static final int __ID_acceptedTypes = PhrasesForPage_.acceptedTypes.id;
    private static final int __ID_description = PhrasesForPage_.description.id;
    private static final int __ID_version = PhrasesForPage_.version.id;

    /**
     * Binds the native handle to the PhrasesForPage entity info, so the base cursor knows this
     * entity's properties.
     */
    public PhrasesForPageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PhrasesForPage_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PhrasesForPage entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores the object and returns its id. An id of 0 from getId asks the store to assign a new
     * one, while a nonzero id writes over that record.
     */
    @Override
    public final long put(PhrasesForPage entity) {
        String pagePhraseId = entity.getPagePhraseId();
        // A null field is sent with property id 0 instead of its real id, which leaves that
        // property out of the record rather than storing a value for it.
        int __id1 = pagePhraseId != null ? __ID_pagePhraseId : 0;
        String pageId = entity.getPageId();
        int __id2 = pageId != null ? __ID_pageId : 0;
        String phrase = entity.getPhrase();
        int __id3 = phrase != null ? __ID_phrase : 0;
        String phraseVariable = entity.getPhraseVariable();
        int __id4 = phraseVariable != null ? __ID_phraseVariable : 0;
        // The first batch carries key 0 and PUT_FLAG_FIRST. The real key and the closing flag come
        // only with the last batch, so the batches must go out in this order within one put.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id1, pagePhraseId, __id2, pageId, __id3,
                phrase, __id4, phraseVariable);

        String actFromDate = entity.getActFromDate();
        int __id5 = actFromDate != null ? __ID_actFromDate : 0;
        String acttoDate = entity.getActtoDate();
        int __id6 = acttoDate != null ? __ID_acttoDate : 0;
        String created = entity.getCreated();
        int __id7 = created != null ? __ID_created : 0;
        String createdBy = entity.getCreatedBy();
        int __id8 = createdBy != null ? __ID_createdBy : 0;
        // Middle batches pass no flags and only add further string properties to the record being
        // built.
        collect400000(this.cursor, 0, 0, __id5, actFromDate, __id6, acttoDate, __id7, created, __id8,
                createdBy);

        String modified = entity.getModified();
        int __id9 = modified != null ? __ID_modified : 0;
        String modifiedBy = entity.getModifiedBy();
        int __id10 = modifiedBy != null ? __ID_modifiedBy : 0;
        String rolledBack = entity.getRolledBack();
        int __id11 = rolledBack != null ? __ID_rolledBack : 0;
        String rollbackBy = entity.getRollbackBy();
        int __id12 = rollbackBy != null ? __ID_rollbackBy : 0;
        collect400000(this.cursor, 0, 0, __id9, modified, __id10, modifiedBy, __id11, rolledBack,
                __id12, rollbackBy);

        String dataType = entity.getDataType();
        int __id13 = dataType != null ? __ID_dataType : 0;
        String languageId = entity.getLanguageId();
        int __id14 = languageId != null ? __ID_languageId : 0;
        String visible = entity.getVisible();
        int __id15 = visible != null ? __ID_visible : 0;
        String marketId = entity.getMarketId();
        int __id16 = marketId != null ? __ID_marketId : 0;
        collect400000(this.cursor, 0, 0, __id13, dataType, __id14, languageId, __id15, visible,
                __id16, marketId);

        String title = entity.getTitle();
        int __id17 = title != null ? __ID_title : 0;
        String acceptedTypes = entity.getAcceptedTypes();
        int __id18 = acceptedTypes != null ? __ID_acceptedTypes : 0;
        String description = entity.getDescription();
        int __id19 = description != null ? __ID_description : 0;
        String version = entity.getVersion();
        int __id20 = version != null ? __ID_version : 0;
        // The fifth batch closes the record: 5 batches of 4 strings cover all 20 string
        // properties, and only this call returns the stored id.
        long __assignedId = collect400000(this.cursor, entity.getId(), PUT_FLAG_COMPLETE, __id17,
                title, __id18, acceptedTypes, __id19, description, __id20, version);
        entity.setId(__assignedId);
        return __assignedId;
    }
}
