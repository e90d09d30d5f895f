package no.mellalin.app.models.authentication.ixsafen

import com.squareup.moshi.JsonClass

/**
 * Mirrors nesting providerParameters.auth.ixsafen; a null or missing "ixsafen" key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class ProviderParametersAuth(
    val ixsafen: ProviderParametersAuthIxsafen
)
