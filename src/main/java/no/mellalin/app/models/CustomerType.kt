/*
 * Missing CUSTOMER_TYPE counts as prepaid; other unknown values are neither prepaid nor postpaid.
 */
package no.mellalin.app.models

import com.squareup.moshi.Json

data class CustomerType(
    var id: Long = 0,
    @Json(name = "CUSTOMER_TYPE")
    val customerType: String?
) {
    val isPrepaid get(): Boolean = customerType == null || customerType == "PREPAID"
    val isPostpaid get(): Boolean = customerType == "POSTPAID"
}
