/*
 * Immutable value pairing an integer status with a string id.
 */
package no.mellalin.app.models.orderflow

data class OrderFlowInitResponse(
    val status: Int,
    val id: String
)
