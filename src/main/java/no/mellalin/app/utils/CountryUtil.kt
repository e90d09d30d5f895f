/*
 * Builds header text for a set of country codes. Codes covering the whole EU collapse into one
 * "EU" entry. Codes on CountryService's unique list are named after a plus sign. The rest are
 * named in full or, in the short form, counted once there are three or more. A capitalized prefix
 * leads unless stripStart is set.
 */
package no.mellalin.app.utils

import android.content.Context
import java.util.Locale
import no.mellalin.app.MyCallApplication
import no.mellalin.app.R
import no.mellalin.app.utils.remoteconfig.CountryService

object CountryUtil {
    /**
     * Prints the short header for four sample code lists.
     */
    fun runTest() {
        val data = "EU,CA,US,PL".split(",")
        val data2 = "PL".split(",")
        val data3 = "EU".split(",")
        val data4 = "CA,US".split(",")
        val text = shortHeader(data)
        val text2 = shortHeader(data2)
        val text3 = shortHeader(data3)
        val text4 = shortHeader(data4)
        println("Text is: $text")
        println("Text is: $text2")
        println("Text is: $text3")
        println("Text is: $text4")
    }

    /**
     * smallSpace picks the separator between the two name groups: " + " on one line, or a blank
     * line then "+ ".
     */
    private fun detailedHeaderInternal(
        countryCodes: List<String>,
        smallSpace: Boolean, stripStart: Boolean = false
    ): String {
        val data = countryCodesIncludingEU(countryCodes)
        val nonUniqueCountryCodes = data.filter {
            !CountryService.uniqueCountryCodes().contains(it)
        }

        val filteredCountryTexts = countryCodesToName(nonUniqueCountryCodes)
        // Turns the last ", " into " & ", so names A, B, C read "A, B & C"; no names gives blank
        // text, mapped to null so it drops out of the join.
        val nonUniqueCountriesText = replaceLast(
            filteredCountryTexts.joinToString(", "),
            ", ", " & "
        ).let { it.ifBlank { null } }

        val space = if (smallSpace) " + " else "\n\n+ "
        val fullText =
            listOfNotNull(nonUniqueCountriesText, uniqueCountriesText(data)).joinToString(space)
        // Without an application context the prefix falls back to "N/A".
        val startText = getContext()?.getString(R.string.to_txt)?.capitalize()
            ?: "N/A"
        return if (stripStart) fullText else "$startText $fullText"
    }

    fun detailedHeader(countryCodes: List<String>, stripStart: Boolean = false): String {
        return detailedHeaderInternal(countryCodes, false, stripStart)
    }

    fun getContext(): Context? {
        return MyCallApplication.context
    }

    fun shortHeader(countryCodes: List<String>, stripStart: Boolean = false): String {
        val data = countryCodesIncludingEU(countryCodes)
        val nonUniqueCountryCodes = data.filter {
            !CountryService.uniqueCountryCodes().contains(it)
        }

        val nonUniqueCount = nonUniqueCountryCodes.size

        // Fewer than three non-unique codes are short enough to name, so this uses the detailed
        // form on one line. With four, the text reads "<prefix> 4 <countries>" plus any unique
        // names.
        if (nonUniqueCountryCodes.size < 3) {
            return detailedHeaderInternal(countryCodes, true, stripStart)
        }

        val countries =
            getContext()?.getString(R.string.countries_txt) ?: "N/A"
        val countryText = "$nonUniqueCount $countries"
        val fullText = listOfNotNull(
            countryText.takeIf { nonUniqueCount > 0 },
            uniqueCountriesText(data)
        ).joinToString(" + ")
        val startText = getContext()?.getString(R.string.to_txt)?.capitalize()
            ?: "N/A"
        return if (stripStart) fullText else "$startText $fullText"
    }

    fun countryCodesIncludingEU(countryCodes: List<String>): List<String> {
        // When every EU code is present they are removed and "EU" goes first, e.g. all EU codes
        // plus "US" gives ["EU", "US"].
        return if (countryCodes.containsAll(CountryService.countryCodesInEU)) {
            val euIncluded = countryCodes.filter { !CountryService.countryCodesInEU.contains(it) }
            listOf("EU") + euIncluded
        } else {
            countryCodes
        }
    }

    private fun uniqueCountriesText(countryCodes: List<String>): String? {
        // Order follows CountryService.uniqueCountryCodes(), not the input; null means none are
        // present.
        val filteredCountryCodes = CountryService.uniqueCountryCodes().filter {
            countryCodes.contains(it)
        }
        if (filteredCountryCodes.isEmpty()) {
            return null
        }
        val filteredCountryTexts = countryCodesToName(filteredCountryCodes)
        return replaceLast(
            filteredCountryTexts.joinToString(", "),
            ", ", " & "
        )
    }

    fun countryCodesToName(countryCodes: List<String>): List<String> {
        return countryCodes.map { countryCodeToName(it) }
    }

    /*
        Returns the display country of the locale for the code;
        "EU" uses the app's own string when a context is available.
     */
    fun countryCodeToName(countryCode: String): String {
        val locale = Locale("", countryCode)
        return if (countryCode == "EU")
            getContext()?.getString(R.string.eu_txt) ?: locale.displayCountry
        else
            locale.displayCountry
    }

    fun replaceLast(string: String, substring: String, replacement: String): String {
        // Only the last occurrence is replaced; with none the string comes back unchanged.
        val index = string.lastIndexOf(substring)
        return if (index == -1) string else string.substring(
            0,
            index
        ) + replacement + string.substring(index + substring.length)
    }
}
