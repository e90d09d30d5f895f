/*
 * Carries a product's additional info as read by Moshi, mapping upper-case JSON keys onto
 * properties.
 */
package no.mellalin.app.models.api.userproduct.userproductcomponents

import com.squareup.moshi.Json

data class UserProductAddnInfo
    (
    var id: Long = 0,
    @Json(name = "GROUP") val group: String? = "",
    @Json(name = "RLAH") val rlah: Boolean = false,
    @Json(name = "ROLLOVER_MIN") val rollover_min: Boolean = false,
    @Json(name = "INCL") val incl: String? = "",
    @Json(name = "INCL_MAIN") val incl_main: String? = "",
    @Json(name = "LAND") val land: String? = ""
)
