package no.mellalin.app.models.identification.ixsafen

import com.squareup.moshi.JsonClass

/**
 * The ixsafen object must be present; only its own fields are optional.
 */
@JsonClass(generateAdapter = true)
data class ProviderParametersAuth(
    val ixsafen: ProviderParametersAuthIxsafen
)
