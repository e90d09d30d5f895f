package no.mellalin.app.models

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter; both bankId and ixsafen must be present.
 */
@JsonClass(generateAdapter = true)
data class IdentityVerification(
    val bankId: BankId,
    val ixsafen: Ixsafen
)
