/*
 * Mirrors UserProductAddnInfo's fields without JSON key names.
 */
package no.mellalin.app.models.api.userproduct.userproductcomponents

data class UserProductAddnInfoDb
    (
    var id: Long = 0,
    val group: String? = "",
    val rlah: Boolean = false,
    val rollover_min: Boolean = false,
    val incl: String? = "",
    val incl_main: String? = "",
    val land: String? = ""
) {
    // Declared in the body, so equals, hashCode, copy and toString ignore it; it stays -1 until
    // set.
    var dbProductId: Long = -1
}
