/*
 * Picks a base URL by matching the default locale's language against Config's device codes.
 */
package no.mellalin.app.main.support

import java.util.Locale

import kotlin.jvm.JvmStatic

object LangUtil {
    @JvmStatic
    fun baseUrlForDeviceLanguage(): String {
        // Read on every call; any language other than Norwegian or Polish, Ukrainian included,
        // gets the last URL.
        val language = Locale.getDefault().language
        return if (language == Config.DeviceLanguage.NORWEGIAN.languageCode) {
            "https://service.example/"
        } else if (language == Config.DeviceLanguage.POLISH.languageCode) {
            "https://pl.service.example/"
        } else {
            "https://en.service.example/"
        }
    }
}
