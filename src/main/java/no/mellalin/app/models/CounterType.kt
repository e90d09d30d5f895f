/*
 * Maps raw counter type strings from data to enum values; DataType's separate "MIN-" scheme is
 * unrelated.
 */
package no.mellalin.app.models

enum class CounterType {
    moroEU,
    gprs,
    moro,
    duration,
    minutesNorway,
    sms,
    mms,
    balance,
    other;

    companion object {
        /**
         * Null or any unlisted string yields other, and "MO" means minutesNorway, for example.
         */
        fun raw(string: String?): CounterType = when (string) {
            "MOROEU" -> moroEU
            "DURATION" -> duration
            "MO" -> minutesNorway
            "GPRS" -> gprs
            "MORO" -> moro
            "MMSMO" -> mms
            "SMSMO" -> sms
            "BALANCE" -> balance
            else -> other
        }
    }
}
