/*
 * Models one phrase record read from uppercase JSON keys, with a Moshi @Json annotation mapping
 * each key to a Kotlin property that defaults to an empty string. Only id sits in the primary
 * constructor, so the generated equals, hashCode, toString and copy consider id alone. Two phrases
 * with different text but the same id therefore compare equal.
 */
package no.mellalin.app.models.api

import com.squareup.moshi.Json

data class PhrasesForPage(

    var id: Long = 0L

) {

    //PAGE_PHRASE_ID
    @Json(name = "PAGE_PHRASE_ID") var pagePhraseId: String? = ""
    //PAGE_ID
    @Json(name = "PAGE_ID") var pageId: String? = ""
    //DATA
    @Json(name = "DATA") var phrase:String = ""
    //PHRASE_VARIABLE
    @Json(name = "PHRASE_VARIABLE") var phraseVariable: String? = ""
    //ACTFROMDATE
    @Json(name = "ACTFROMDATE") var actFromDate: String? = ""
    //ACTTODATE
    @Json(name = "ACTTODATE") var acttoDate: String? = ""
    //CREATED
    @Json(name = "CREATED") var created: String? = ""
    //CREATED_BY
    @Json(name = "CREATED_BY") var createdBy: String? = ""
    //MODIFIED
    @Json(name = "MODIFIED") var modified: String? = ""
    //MODIFIED_BY
    @Json(name = "MODIFIED_BY") var modifiedBy: String? = ""
    //ROLLED_BACK
    @Json(name = "ROLLED_BACK") var rolledBack: String? = ""
    //ROLLBACK_BY
    @Json(name = "ROLLBACK_BY") var rollbackBy: String? = ""
    //DATA_TYPE
    @Json(name = "DATA_TYPE") var dataType: String? = ""
    //LANGUAGE_ID
    @Json(name = "LANGUAGE_ID") var languageId: String? = ""
    //VISIBLE
    @Json(name = "VISIBLE") var visible: String? = ""
    //MARKETID
    @Json(name = "MARKETID") var marketId: String? = ""
    //TITLE
    @Json(name = "TITLE") var title: String? = ""
    //ACCEPTED_TYPES
    @Json(name = "ACCEPTED_TYPES") var acceptedTypes: String? = ""
    //DESCRIPTION
    @Json(name = "DESCRIPTION") var description: String? = ""
    //VERSION
    @Json(name = "VERSION") var version: String? = ""

    /**
     * Delegates to the primary constructor, leaving id at 0L, then fills only the text and its
     * variable name; every other field keeps its empty-string default.
     */
    constructor(
        phrase: String,
        phraseVariable: String
    ):this() {
        this@PhrasesForPage.phrase = phrase
        this@PhrasesForPage.phraseVariable = phraseVariable
    }

    companion object {
        /**
         * Maps lineName to phraseVariable and text to phrase, so newPhrase("title", "Hello")
         * yields phrase "Hello", phraseVariable "title" and id 0.
         */
        fun newPhrase(
            lineName:String,
            text:String):PhrasesForPage {
            return PhrasesForPage(
                phrase = text,
                phraseVariable = lineName
            )
        }
    }
}
