/*
 * Moshi-decoded settings body whose five fields are all non-null, so each must be present in the
 * JSON.
 */
package no.mellalin.app.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsSettings(
    val orderFlow: OrderFlow,
    val cart: Cart,
    val identityVerification: IdentityVerification,
    val simDelivery: List<String>,
    val portingDates: PortingDates
)
