/*
 * Country with products, localized name and included-country names, searched by word prefix.
 */
package no.mellalin.app.models

import java.util.Locale

open class Country(val countryCode: String, val imgPath: String, val products: List<TopupProduct>?, val popularity: Int? = null, var countryCodesForIncluded: List<String>? = null) {
    /**
     * Display name comes from the default locale at first access, so "NO" gives "Norway" in
     * English.
     */
    val name: String by lazy { Locale("", countryCode).displayCountry }
    val includedCountryNames: List<String>? by lazy { countryCodesForIncluded?.map { Locale("", it).displayCountry } }
    var includedMatches: List<String>? = null

    /**
     * Stores the matching included names and returns true only when at least one matched; no
     * included codes give false.
     */
    fun addIncludedMatches(input: String): Boolean {
        includedMatches = includedCountryNames?.filter { matches(it, input) }
        return !(includedMatches == null || includedMatches!!.isEmpty())
    }

    fun matchesName(input: String) = matches(name, input)
    /**
     * Case-insensitive prefix of any space-separated word: "United Kingdom" matches "king".
     */
    private fun matches(subject: String, input: String) = subject.split(" ").any { it.startsWith(input, true) }
}
