/*
 * An error payload with upper-case STATUS and MESSAGE exposed through ErrorBody; messages is
 * always null.
 */
package no.mellalin.app.network.models

class ErrorBodyAlt2(val STATUS: String?, val MESSAGE: String?) : ErrorBody() {
    override val status: String?
        get() = STATUS
    override val message: String?
        get() = MESSAGE
    override val messages: List<String>?
        get()  = null
}
