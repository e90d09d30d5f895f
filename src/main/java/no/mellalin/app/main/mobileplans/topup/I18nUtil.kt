/*
 * Maps a country code to its country name in the default locale, or to an empty string for null.
 */
package no.mellalin.app.main.mobileplans.topup

import java.util.Locale

class I18nUtil {

    companion object {
        fun countryNameForCountryCode(countryCode: String?): String {
            return countryCode?.let {
                val loc = Locale("", it)
                loc.displayCountry
            } ?: ""
        }
    }
}
