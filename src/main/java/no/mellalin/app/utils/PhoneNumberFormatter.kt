/*
 * Inserts a space before the fourth and sixth characters, so "12345678" becomes "123 45 678" and
 * shorter input gets fewer spaces.
 */
package no.mellalin.app.utils

object PhoneNumberFormatter {
    fun formatNumber(number: String): String {
        val sb = StringBuilder()
        for ((i, char) in number.withIndex()) {
            if (i == 3 || i == 5) {
                sb.append(" ")
            }
            sb.append(char)
        }
        return sb.toString()
    }
}
