/*
 * Pairs an integer status with the list of update results.
 */
package no.mellalin.app.models.orderflow

data class OrderFlowUpdateResponse(val status: Int,
                                   val resp: List<OrderFlowUpdateResp>)
