/*
 * Marks which source an Address came from, and Address.isNorwegian branches on it.
 */
package no.mellalin.app.models.api

enum class AddressType {
    GEO_NORWAY, GOOGLE_PLACES, REGISTERED
}
