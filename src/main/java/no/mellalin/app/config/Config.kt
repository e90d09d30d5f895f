/*
 * Holds app-wide constants and small lookups. getLanguageId turns a device language code into the
 * numeric code the API expects, and myPagesUrl and webUrl build web addresses from the
 * device-language base URL in LangUtil.
 */
package no.mellalin.app.config

import no.mellalin.app.utils.LangUtil

object Config {
    val maxUserInfoAgeInSeconds: Long = 31_536_000L // one year (in seconds)
    /**
     * Both minimums are in seconds: 30 seconds here, and the strict variant is 300, i.e. five
     * minutes.
     */
    val minUserInfoAgeInSecondsBeforeUpdate: Long = 30L

    val minUserInfoAgeInSecondsBeforeUpdateStrict: Long = 300L

    val productPriceBundleId: String = "priceOfSelectedProduct"

    val SUCCESSFUL_PAYMENT_STATUS: String = "0"
    val customerTypePrepaid: String = "PREPAID"
    /**
     * Declared var, so other code may replace the zone after startup.
     */
    var timeZoneOfDatesFromServer: String = "Europe/Oslo"

    @Suppress("ktlint")
    fun getLanguageId(deviceLanguage: String): String =
        when (deviceLanguage) {
            DeviceLanguage.NORWEGIAN.languageCode -> ApiLanguage.NORWEGIAN.languageCode

            DeviceLanguage.POLISH.languageCode -> ApiLanguage.POLISH.languageCode

            DeviceLanguage.UKRAINIAN.languageCode -> ApiLanguage.UKRAINIAN.languageCode

            else -> ApiLanguage.ENGLISH.languageCode
        }

    enum class ApiLanguage(val languageCode: String) {
        ENGLISH("1"),
        NORWEGIAN("2"),
        POLISH("3"),
        UKRAINIAN("4"),
    }

    enum class DeviceLanguage(val languageCode: String) {
        ENGLISH("en"),
        NORWEGIAN("nb"),
        POLISH("pl"),
        UKRAINIAN("uk")
    }

    /**
     * Evaluated once, when Config is first accessed, so a later language change does not alter
     * this URL, unlike calls to webUrl().
     */
    val myPagesUrl: String = String.format("%s%s", webUrl(), "min-side/")

    fun webUrl(): String = LangUtil.baseUrlForDeviceLanguage() + "/"
}
