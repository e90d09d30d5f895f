/*
 * Builds one Address model from GeoNorway lookups, Google Places address components or
 * autocomplete predictions, and tags each with the AddressType that isNorwegian checks. Display
 * strings are worked out on each access: fullAddress uses a prediction's desc when it is set, and
 * otherwise joins street with postalAndCity.
 */
package no.mellalin.app.models.api

import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import no.mellalin.app.models.api.AddressType.GEO_NORWAY
import no.mellalin.app.models.api.AddressType.GOOGLE_PLACES
import no.mellalin.app.models.api.AddressType.REGISTERED

data class Address(
    val street: String,
    val postalCode: String,
    val city: String,
    val country: String,
    val type: AddressType,
    val id: String,
    val desc: String? = null
) {
    /**
     * With a postal code this gives, for example, "0150 OSLO"; without one it gives, for example,
     * "Paris, France" from city and country.
     */
    val postalAndCity
        get() =
            if (postalCode.isNotEmpty()) "$postalCode ${city.uppercase()}" else "$city, $country"

    val fullAddress
        get() =
            desc ?: "$street, $postalAndCity"


    /**
     * GeoNorway and registered addresses count as Norwegian by their type alone, while Places
     * results count only when the country name is exactly "Norway".
     */
    val isNorwegian
        get() = when (type) {
            GEO_NORWAY, REGISTERED -> true
            GOOGLE_PLACES -> country == "Norway"
        }

    companion object {
        fun fromGeoNorwayAddress(address: GeoNorwayAddress): Address = Address(
            street = address.street,
            postalCode = address.postalCode,
            city = address.city,
            country = "Norway",
            type = GEO_NORWAY,
            id = address.addressCode.toString()
        )

        fun fromGooglePlaces(placeId: String, addressComponents: AddressComponents?): Address {
            // Null components give an empty map, so every field falls back to an empty string.
            val mappedAddress = addressComponents?.toAddressMap() ?: mapOf()
            val country = mappedAddress["country"] ?: ""
            var streetNo = mappedAddress["street_number"] ?: ""
            // Spaces are removed from Norwegian street numbers, so "12 B" becomes "12B".
            if (country == "Norway") streetNo = streetNo.replace(" ", "")
            val road = mappedAddress["route"] ?: ""
            val city = mappedAddress["postal_town"] ?: ""
            // City comes from postal_town, then locality, then administrative_area_level_1, using
            // the first one that is not empty.
            return Address(
                street = "$road $streetNo",
                postalCode = mappedAddress["postal_code"] ?: "",
                city = city.ifEmpty {
                    mappedAddress["locality"] ?: ""
                }.ifEmpty {
                    mappedAddress["administrative_area_level_1"] ?: ""
                },
                country = country,
                type = GOOGLE_PLACES,
                id = placeId
            )
        }

        fun fromAutocompletePrediction(placeId: String, desc: String): Address = Address(
            street = "", postalCode = "", city = "", country = "",
            type = GOOGLE_PLACES, id = placeId, desc = desc
        )
    }
}

/**
 * Each component adds one pair for every type it carries, and when two components share a type,
 * toMap keeps the later one.
 */
private fun AddressComponents.toAddressMap() =
    asList().flatMap { component ->
        component.types.map { Pair(it, component.name) }
    }.toMap()

fun List<AutocompletePrediction>.toAddressList(): List<Address> =
    map { Address.fromAutocompletePrediction(it.placeId, it.getFullText(null).toString()) }
