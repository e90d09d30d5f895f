/*
 * Contact and language details collected before the step-by-step flow begins.
 */
package no.mellalin.app.models.orderflow

data class OrderFlowPreFlow(
    val msisdn: String,
    val simNumbers: String? = null,
    val email: String,
    val confirmEmail: String,
    val language: String
)
