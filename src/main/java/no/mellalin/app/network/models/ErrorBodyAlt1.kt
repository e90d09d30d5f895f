/*
 * An error payload whose three fields map straight onto the ErrorBody properties.
 */
package no.mellalin.app.network.models

class ErrorBodyAlt1(override val status: String?, override val message: String?, override val messages: List<String>?) : ErrorBody()
