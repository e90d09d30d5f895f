/*
 * Holds a raw status code and its description for response status types to extend.
 */
package no.mellalin.app.net

open class BaseStatus(val status: String, val description: String) {
}
