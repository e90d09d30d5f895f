package no.mellalin.app.models.authentication.ixsafen

import com.squareup.moshi.JsonClass

/**
 * Required wrapper: JSON without an "auth" object rejects the whole IxsafenToken parse.
 */
@JsonClass(generateAdapter = true)
data class ProviderParameters(
    val auth: ProviderParametersAuth
)
