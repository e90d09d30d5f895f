/*
 * Data categories parsed from raw strings, with raw and localized unit labels per category.
 */
package no.mellalin.app.models

import android.content.Context
import no.mellalin.app.R

sealed class DataType {
    class Data : DataType()
    class MinutesTo(val countryCode: String) : DataType()
    class Norway : DataType()
    class Balance : DataType()

    companion object {
        fun raw(string: String?): DataType {
            return when {
                string == "NORWAY" -> Norway()
                string == "DATA" -> Data()
                // Checks contains, not startsWith, and takes the part after the first dash, so
                // "MIN-SE" gives MinutesTo("SE").
                string?.contains("MIN-") == true -> MinutesTo(string!!.split("-").getOrNull(1) ?: "NA")
                else -> Balance()
            }
        }
    }

    /**
     * Balance, the parse fallback, writes "N/A", which raw parses back to Balance.
     */
    fun getRawValue(): String {
        return when (this) {
            is MinutesTo -> "MIN-${countryCode}"
            is Data -> "DATA"
            is Norway -> "NORWAY"
            else -> "N/A"
        }
    }

    fun prettyName(context: Context): String {
        return when (this) {
            is MinutesTo, is Norway -> context.getString(R.string.each_min)
            is Data -> context.getString(R.string.each_gb)
            else -> "N/A"
        }
    }

    /**
     * Minutes cases share one plural label; Data switches to the MB label when isUnderGB is true.
     */
    fun prettyNameLong(context: Context, isUnderGB: Boolean = false): String {
        return when (this) {
            is MinutesTo, is Norway -> context.getString(R.string.minutes_plural)
            is Data -> if (isUnderGB) context.getString(R.string.mb_plural) else context.getString(R.string.gb_plural)
            else -> "N/A"
        }
    }
}
