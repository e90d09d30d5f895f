/*
 * Common shape for error payloads; isAllFieldsNull is true when a subclass supplied none of the
 * three fields.
 */
package no.mellalin.app.network.models

abstract class ErrorBody {
    abstract val status: String?
    abstract val message: String?
    abstract val messages: List<String>?

    fun isAllFieldsNull(): Boolean {
        return status == null && message == null && messages == null
    }
}
