/*
 * Reads a named string extra from an activity result and decodes it as JSON into the reified type.
 */
package no.mellalin.app.authentication

import androidx.activity.result.ActivityResult
import kotlinx.serialization.json.Json

object AuthResultParser {
    inline fun <reified T> parseActivityResult(name: String, result: ActivityResult): T? {
        val stringResult = result.data?.getStringExtra(name)

        // A missing intent or extra gives null, but malformed JSON throws.
        return stringResult?.let { Json.decodeFromString<T>(it) }
    }
}
