/*
 * Builds display text for plan quantities (data, minutes, SMS and MMS), mostly as DataComp pairs
 * of a formatted number and a unit label. Each formatter checks the unit code first and returns an
 * N/A pair for any other code. Unit labels come from Android string resources through the
 * application context, with fallbacks when that context is missing. NumberFormatter does the
 * number formatting.
 */
package no.mellalin.app.main.mobileplans

import no.mellalin.app.MyCallApplication
import no.mellalin.app.R
import no.mellalin.app.payment.util.NumberFormatter

object StringFormatter : Translateable() {

    /**
     * Returns one joined string, and MB values of 1000 or more are divided by 1000 and labelled
     * GB, so 1500 MB becomes 1.5 before formatting.
     */
    fun formatData(includedData: Double, unit: String): String {
        return if (unit == "MB") {
            if (includedData < 1000) {
                NumberFormatter.formatAmount(includedData) + " MB"
            } else {
                NumberFormatter.formatAmount(includedData / 1000) + " GB"
            }
        } else if (unit == "GB") {
            NumberFormatter.formatAmount(includedData) + " GB"
        } else {
            "N/A"
        }
    }

    /**
     * Uses the same thresholds as formatData but with localized labels, and falls back to plain MB
     * or GB when no application context exists.
     */
    fun formatData2(includedData: Double, unit: String): DataComp {
        return if (unit == "MB") {
            if (includedData < 1000) {
                DataComp(NumberFormatter.formatAmount(includedData), MyCallApplication.getContext()?.getString(R.string.mb_plural) ?: "MB")
            } else {
                DataComp(NumberFormatter.formatAmount(includedData / 1000), MyCallApplication.getContext()?.getString(R.string.gb_singular) ?: "GB")
            }
        } else if (unit == "GB") {
            DataComp(NumberFormatter.formatAmount(includedData), MyCallApplication.getContext()?.getString(R.string.gb_singular) ?: "GB")
        } else {
            DataComp("N/A", "N/A")
        }
    }

    fun formatMinutes(includedMinutes: Double, unit: String): DataComp {
        return if (unit == "MIN") {
            // Only exactly 1.0 takes the singular label, while 0 and fractions such as 1.5 take
            // the plural.
            val unitString = if (includedMinutes == 1.0) R.string.minutes_singular else R.string.minutes_plural
            DataComp(NumberFormatter.formatAmount(includedMinutes), translated(unitString))
        } else {
            DataComp("N/A", "N/A")
        }
    }

    /**
     * Short minute labels, chosen by the same exact 1.0 test.
     */
    fun formatMinutesShort(includedMinutes: Double, unit: String): DataComp {
        return if (unit == "MIN") {
            val unitString = if (includedMinutes == 1.0) R.string.eu_minutes_singular_short else R.string.minutes_plural_short
            DataComp(NumberFormatter.formatAmount(includedMinutes), translated(unitString))
        } else {
            DataComp("N/A", "N/A")
        }
    }

    /**
     * Same rule as formatMinutes, but with EU minute labels.
     */
    fun formatMinutesEu(includedMinutes: Double, unit: String): DataComp {
        return if (unit == "MIN") {
            val unitString = if (includedMinutes == 1.0) R.string.eu_minutes_singular else R.string.eu_minutes_plural
            DataComp(NumberFormatter.formatAmount(includedMinutes), translated(unitString))
        } else {
            DataComp("N/A", "N/A")
        }
    }

    fun formatMinutesEuShort(includedMinutes: Double, unit: String): DataComp {
        return if (unit == "MIN") {
            val unitString = if (includedMinutes == 1.0) R.string.eu_minutes_singular_short else R.string.eu_minutes_plural_short
            DataComp(NumberFormatter.formatAmount(includedMinutes), translated(unitString))
        } else {
            DataComp("N/A", "N/A")
        }
    }

    /**
     * When isUnlimited is set, the free usage text replaces the number, yet the unit label still
     * follows the singular or plural test on includedMinutes.
     */
    fun formatMinutesAlt(includedMinutes: Double, unit: String, isUnlimited: Boolean): DataComp {
        return if (unit == "MIN") {
            val unitString = if (includedMinutes == 1.0) R.string.minutes_singular else R.string.minutes_plural
            if (isUnlimited) DataComp(translated(R.string.free_usage_alt), translated(unitString))
            else DataComp(NumberFormatter.formatAmount(includedMinutes), translated(unitString))
        } else {
            DataComp("N/A", "N/A")
        }
    }

    /**
     * SMS and MMS counts use the unit code STK, and their labels are fixed text, not resources.
     */
    fun formatSMS(included: Double, unit: String, isUnlimited: Boolean): DataComp {
        return if (unit == "STK") {
            if (isUnlimited) DataComp(translated(R.string.free_usage_alt), "SMS")
            else DataComp(NumberFormatter.formatAmount(included), "SMS")
        } else {
            DataComp("N/A", "N/A")
        }
    }

    fun formatMMS(included: Double, unit: String, isUnlimited: Boolean): DataComp {
        return if (unit == "STK") {
            if (isUnlimited) DataComp(translated(R.string.free_usage_alt), "MMS")
            else DataComp(NumberFormatter.formatAmount(included), "MMS")
        } else {
            DataComp("N/A", "N/A")
        }
    }

    /**
     * The number text is private, so callers get it only joined to the unit by one space: number 5
     * with unit GB reads 5 GB.
     */
    class DataComp(private val dataString: String, val unitString: String) {

        val dataAndUnitString: String
            get() = "$dataString $unitString"
    }
}
