/*
 * Wraps the auth parameters; Moshi fails parsing when auth is missing or null.
 */
package no.mellalin.app.models.identification.ixsafen

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProviderParameters(
    val auth: ProviderParametersAuth
)
