/*
 * Holds one order-flow update result read from upper-case JSON keys, where STATUS is required and
 * the other three fields may be null.
 */
package no.mellalin.app.models.orderflow

import com.squareup.moshi.Json

data class OrderFlowUpdateResp(@Json(name = "STATUS") val status: String,
                               @Json(name = "DESCRIPTION") val description: String?,
                               @Json(name = "ORDER_IN_ERROR") val orderInError: String?,
                               @Json(name = "ERROR_REASON_CODE") val errorReasonCode: String?)
