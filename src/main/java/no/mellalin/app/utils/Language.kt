/*
 * Maps the app's three languages to numeric ids and language codes, and picks one from the
 * device's default locale.
 */
package no.mellalin.app.utils

import java.util.Locale

enum class Language {
    norwegian,
    polish,
    english;

    fun toInt(): Int {
        return when (this) {
            norwegian -> 2
            polish -> 3
            english -> 1
        }
    }

    fun toCountryCode(): String {
        return when (this) {
            norwegian -> "nb"
            polish -> "pl"
            english -> "en"
        }
    }

    companion object {
        /**
         * Only a locale language of exactly "nb" gives norwegian and "pl" gives polish; any other
         * code, "nn" included, falls back to english.
         */
        fun currentLanguage(): Language {
            return when (Locale.getDefault().language) {
                "nb" -> norwegian
                "pl" -> polish
                else -> english
            }
        }
    }
}
