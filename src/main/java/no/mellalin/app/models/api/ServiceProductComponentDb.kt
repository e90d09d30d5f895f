/*
 * Stores one product component's counter fields as plain strings.
 */
package no.mellalin.app.models.api

data class ServiceProductComponentDb(
    var id: Long = 0,
    val counterType: String = "",
    val counterAmount: String = "",
    val unitName: String = "",
    val isUnlimited: String = ""
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var dbServiceProductId: Long = -1
}
