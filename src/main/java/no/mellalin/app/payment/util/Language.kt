/*
 * Maps three languages to an integer code and a two-letter code, and picks one from the device's
 * default locale.
 */
package no.mellalin.app.payment.util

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

    val toShortString: String get() {
        return when (this) {
            norwegian -> "no"
            polish -> "pl"
            english -> "en"
        }
    }

    companion object {
        fun currentLanguage(): Language {
            // Only "nb" maps to norwegian, so "no" or "nn" falls back to english.
            return when (Locale.getDefault().language) {
                "nb" -> norwegian
                "pl" -> polish
                else -> english
            }
        }
    }
}
