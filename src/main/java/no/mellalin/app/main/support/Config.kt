/*
 * Maps a device language code to the matching numeric id string in ApiLanguage, pairing entries of
 * the two enums by name.
 */
package no.mellalin.app.main.support

object Config {
    /**
     * Uses exact string equality, so any unlisted code, including one with different case or an
     * empty one, falls back to the English id; for example "pl" gives "3" and "de" gives "1".
     */
    fun getLanguageId(deviceLanguage: String): String {
        return if (deviceLanguage == DeviceLanguage.NORWEGIAN.languageCode) {
            ApiLanguage.NORWEGIAN.languageCode
        } else if (deviceLanguage == DeviceLanguage.POLISH.languageCode) {
            ApiLanguage.POLISH.languageCode
        } else if (deviceLanguage == DeviceLanguage.UKRAINIAN.languageCode) {
            ApiLanguage.UKRAINIAN.languageCode
        } else {
            ApiLanguage.ENGLISH.languageCode
        }
    }

    enum class ApiLanguage(val languageCode: String) {
        ENGLISH("1"),
        NORWEGIAN("2"),
        POLISH("3"),
        UKRAINIAN("4")
    }

    enum class DeviceLanguage(val languageCode: String) {
        ENGLISH("en"),
        NORWEGIAN("nb"),
        POLISH("pl"),
        UKRAINIAN("uk")
    }
}
