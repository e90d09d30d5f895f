/*
 * Orders ranked countries by ascending iddRank, compared with Kotlin's compareValues.
 */
package no.mellalin.app.api

import no.mellalin.app.models.RankedCountry

class IddRankComparator : Comparator<RankedCountry> {
    override fun compare(first: RankedCountry, second: RankedCountry): Int {
        return compareValues(first.iddRank, second.iddRank)
    }
}
