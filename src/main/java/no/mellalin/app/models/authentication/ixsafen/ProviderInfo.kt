package no.mellalin.app.models.authentication.ixsafen

import com.squareup.moshi.JsonClass

/**
 * Property names must match JSON keys exactly; absent or null ixsafenAuth throws during parsing.
 */
@JsonClass(generateAdapter = true)
data class ProviderInfo(
    val ixsafenAuth: IxsafenAuth
)
