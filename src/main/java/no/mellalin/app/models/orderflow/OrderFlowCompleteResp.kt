/*
 * Holds one entry of an order-flow completion reply; every field may be null.
 */
package no.mellalin.app.models.orderflow

data class OrderFlowCompleteResp(
    val msisdn: String?,
    val numberType: String?,
    val rowValue: String?,
    val numbersUUID: String?,
    val assignedDate: String?
)
