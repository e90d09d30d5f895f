/*
 * Moshi model that maps snake_case JSON keys to document-type settings; every field is nullable,
 * so a missing key parses as null.
 */
package no.mellalin.app.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxsafenDocumentTypes (
  @Json(name = "residence_permit") val residencePermit: ResidencePermit?,
  @Json(name = "national_identity_card") val nationalIdentityCard: Boolean?,
  @Json(name = "driving_licence") val drivingLicence: Boolean?,
  val passport: Boolean?,
  @Json(name = "asylum_registration_card") val asylumRegistrationCard: AsylumRegistrationCard?
)
