/*
 * Chooses the site base URL from the language of the device's default locale.
 */
package no.mellalin.app.utils;

import java.util.Locale;

import timber.log.Timber;

public class LangUtil {
    public static String baseUrlForDeviceLanguage(){
        final String deviceLanguage = Locale.getDefault().getLanguage();
        Timber.i("SYNC: Current language: %s", deviceLanguage);

        // The codes matched are nb (Norwegian Bokmål), pl (Polish) and uk (Ukrainian). Any other
        // language gets the default site.
        switch (deviceLanguage) {
            case "nb":
                return "https://mellalin.no";
            case "pl":
                return "https://pl.mellalin.no";
            case "uk":
                return "https://ua.mellalin.no";
            default:
                return "https://en.mellalin.no";
        }
    }
}
