/*
 * Models a JSON identification token that Moshi parses, nesting provider info and provider
 * parameters.
 */
package no.mellalin.app.models.identification.ixsafen

import com.squareup.moshi.JsonClass

/**
 * Each property is required and non-null.
 */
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
