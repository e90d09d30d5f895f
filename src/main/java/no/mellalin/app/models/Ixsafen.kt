/*
 * Moshi-parsed model pairing an allowed flag with SDK settings.
 */
package no.mellalin.app.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ixsafen (val allowed: Boolean, val sdkSettings: SDKSettings)
