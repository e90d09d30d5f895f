/*
 * Names the units a counter can be measured in and converts them to and from text. Both prettyText
 * forms give the same mapping, localizing MIN, STK and DAYS through string resources and returning
 * fixed labels for the others; one needs a composition, the other a Context. raw and the companion
 * raw(String) convert a unit to and from its stored name.
 */
package no.mellalin.app.enums

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import no.mellalin.app.R

enum class CounterUnit {
    MIN, GB, STK, KR, DAYS, MB, NOK;

    @Composable
    fun prettyText() : String {
        return when (this) {
            MIN -> stringResource(R.string.counter_min)
            GB -> "GB"
            STK -> stringResource(R.string.counter_stk)
            KR -> "KR"
            DAYS -> stringResource(R.string.days_text)
            MB -> "MB"
            NOK -> "NOK"
        }
    }

    fun prettyText(context: Context) : String {
        return when (this) {
            MIN -> context.getString(R.string.counter_min)
            GB -> "GB"
            STK -> context.getString(R.string.counter_stk)
            KR -> "KR"
            DAYS -> context.getString(R.string.days_text)
            MB -> "MB"
            NOK -> "NOK"
        }
    }

    fun raw() : String {
        return when (this) {
            MIN -> "MIN"
            GB -> "GB"
            STK -> "STK"
            KR -> "KR"
            DAYS -> "DAYS"
            MB -> "MB"
            NOK -> "NOK"
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive; any other input, such as "min", falls back to
         * DAYS.
         */
        fun raw(string: String) : CounterUnit {
            return when (string) {
                "MIN" -> MIN
                "GB" -> GB
                "STK" -> STK
                "KR" -> KR
                "DAYS" -> DAYS
                "MB" -> MB
                "NOK" -> NOK
                else -> DAYS
            }
        }
    }
}
