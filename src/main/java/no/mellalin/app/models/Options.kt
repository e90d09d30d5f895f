/*
 * Moshi model pairing a cross-device flag with the accepted document types.
 */
package no.mellalin.app.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Options(val forceCrossDevice: Boolean, val documentTypes: IxsafenDocumentTypes)
