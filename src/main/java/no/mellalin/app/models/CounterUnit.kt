/*
 * Counter units with a wire form from raw() and a display form from prettyText(); companion raw
 * parses the wire form back.
 */
package no.mellalin.app.models

enum class CounterUnit {
    MIN,
    GB,
    STK,
    KR,
    DAYS,
    MB;

    fun raw(): String {
        return when (this) {
            MIN -> "MIN"
            GB -> "GB"
            STK -> "STK"
            KR -> "KR"
            DAYS -> "DAYS"
            MB -> "MB"
        }
    }

    /**
     * Only MIN and STK change case here, becoming "min" and "stk"; the other units show as their
     * raw text.
     */
    fun prettyText(): String {
        return when (this) {
            MIN -> "min"
            GB -> "GB"
            STK -> "stk"
            KR -> "KR"
            DAYS -> "DAYS"
            MB -> "MB"
        }
    }

    companion object {
        /**
         * Unknown strings fall back to DAYS, so "TB" parses as DAYS.
         */
        fun raw(string: String): CounterUnit {
            return when (string) {
                "MB" -> MB
                "GB" -> GB
                "KR" -> KR
                "STK" -> STK
                "MIN" -> MIN
                "DAYS" -> DAYS
                else -> DAYS
            }
        }
    }
}
