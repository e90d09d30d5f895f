/*
 * Holds one parsed token response, whose nested objects lead to the ixsafen parameters through
 * providerParameters.auth.
 */
package no.mellalin.app.models.authentication.ixsafen

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxsafenToken(
    val id: String,
    val method: String,
    val provider: String,
    val providerInfo: ProviderInfo,
    val providerParameters: ProviderParameters,
    val redirectUrl: String,
    val status: String
)
