/*
 * Wraps an order-flow completion reply: a status code plus its entries.
 */
package no.mellalin.app.models.orderflow

data class OrderFlowCompleteResponse(
    val status: Int,
    val resp: List<OrderFlowCompleteResp>,
)
