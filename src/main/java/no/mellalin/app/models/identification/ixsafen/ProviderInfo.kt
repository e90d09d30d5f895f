package no.mellalin.app.models.identification.ixsafen

import com.squareup.moshi.JsonClass

/**
 * A missing ixsafenAuth key fails parsing of the whole token.
 */
@JsonClass(generateAdapter = true)
data class ProviderInfo(
    val ixsafenAuth: IxsafenAuth
)
