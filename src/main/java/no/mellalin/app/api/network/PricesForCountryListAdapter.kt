/*
 * Decodes an object whose countries array holds PricesForCountry items, converting each element
 * through the supplied delegate adapter.
 */
package no.mellalin.app.api.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import no.mellalin.app.models.api.PricesForCountry
import no.mellalin.app.models.api.PricesForCountryList

class PricesForCountryListAdapter {
    @FromJson
    fun fromJson(reader: JsonReader, jsonAdapter: JsonAdapter<PricesForCountry>): PricesForCountryList {
        // The list stays empty when the top-level value isn't an object or countries is missing or
        // not a list, and null elements are skipped.
        val listValues = PricesForCountryList()
        (reader.readJsonValue() as? Map<*, *>)?.get("countries").let { it as? List<*> }?.forEach {
            val country = jsonAdapter.fromJsonValue(it)
            if (country != null) listValues.add(country)
        }
        return listValues
    }
}
