/*
 * One step's payload with its update time and position; empty() gives an all-null step.
 */
package no.mellalin.app.models.orderflow

data class OrderFlowStep<T: OrderFlowDataRequests>(
    val data: T?,
    val stepUpdateDate: String?,
    val stepOrderNumber: Int?
) {
    companion object {
        fun <T: OrderFlowDataRequests> empty() = OrderFlowStep<T>(null, null, null)
    }
}
