/*
 * Orders ranked countries by the names CountryUtil gives for their codes, using the supplied
 * string comparator; a null code is looked up as an empty string.
 */
package no.mellalin.app.api

import no.mellalin.app.models.RankedCountry
import no.mellalin.app.utils.CountryUtil

class CountryNameComparator(private val comparator: Comparator<String>) : Comparator<RankedCountry> {
    override fun compare(first: RankedCountry, second: RankedCountry): Int {
        return comparator.compare(CountryUtil.countryCodeToName(first.countryCode.orEmpty()), CountryUtil.countryCodeToName(second.countryCode.orEmpty()))
    }
}
