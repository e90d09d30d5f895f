/*
 * Carries an allowed flag and an auth method string, with a Moshi-generated adapter.
 */
package no.mellalin.app.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankId(val allowed: Boolean,
                  val authMethod: String)
