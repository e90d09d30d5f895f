package no.mellalin.app.utils.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Country-code specification is a comma seperated [String] as defined in the following
 * format: CC (where CC represents the two uppercase letters ISO-codes that represent a country).
 *
 * EXAMPLE: Combining the same two sample countries as from [uniqueCountryCodes]
 * one would get: "AM,AQ" which would result in a [List] of [String]:
 * [0] "AM"
 * [1] "AQ"
 */
object CountryService {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    val countryCodesInEU: List<String> get() {
        // There is no trimming. "AT, BE" yields " BE" with a leading space, and an empty value
        // yields a single empty string, not an empty list.
        return remoteConfig.getString("eu_spec").split(",")
    }

    /**
     * Returns the 'country-spec', i.e. 'AM,AQ'
     *
     * EXAMPLE: given 'AM,AQ' one would get a [List] of [String]:
     * [0] "AM"
     * [1] "AQ"
     */
    fun uniqueCountryCodes(): List<String> {
        return remoteConfig.getString("unique_countries_spec").split(",")
    }
}
