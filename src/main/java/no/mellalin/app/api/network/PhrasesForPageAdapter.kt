/*
 * Post-processes a decoded PhrasesForPage, whose phrase holds a JSON object string, by replacing
 * it with that object's text field, or N/A.
 */
package no.mellalin.app.api.network

import com.squareup.moshi.FromJson

import no.mellalin.app.models.api.PhrasesForPage

import org.json.JSONObject

class PhrasesForPageAdapter {
    @FromJson
    private fun fromJson(json: PhrasesForPage): PhrasesForPage {
        json.phrase = (JSONObject(json.phrase).get("text") as? String) ?: "N/A"
        return json
    }
}
