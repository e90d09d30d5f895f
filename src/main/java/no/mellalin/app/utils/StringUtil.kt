/*
 * Turns numbers, day counts, money, card data, phone numbers and comma-separated country lists
 * into display text, mostly using the ",-" amount suffix. The object is stateless except for one
 * shared "0.0" DecimalFormat used by formatData. The formatMoney overloads return "0,-" for null
 * or non-positive input, and the String overload parses its input and hands it to the Double
 * overload.
 */
package no.mellalin.app.utils

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Currency
import java.util.regex.Pattern
import no.mellalin.app.R
import no.mellalin.app.models.virtual.Counter

object StringUtil {

    @Composable
    fun daysFormattedText(daysLeft: Long): String {
        val text = stringResource(
            if (daysLeft == 1L) {
                R.string.day_text
            } else {
                R.string.days_text
            }
        )
        return String.format("%d %s", daysLeft, text)
    }

    fun daysFormattedText(daysLeft: Long, context: Context?): String {
        // A null context yields "" instead of text.
        return context?.run {
            val text = getString(
                if (daysLeft == 1L) {
                    R.string.day_text
                } else {
                    R.string.days_text
                })
            String.format("%d %s", daysLeft, text)
        } ?: ""
    }

    fun nullToEmpty(subject: String?): String {
        return subject ?: ""
    }

    fun regexMatches(pattern: String, string: String): List<String> {
        val p = Pattern.compile(pattern)
        val m = p.matcher(string)
        val result = ArrayList<String>()
        // Collects every whole match (group 0) in order; no match gives an empty list.
        while (m.find()) {
            result.add(m.group(0))
        }
        return result
    }

    fun formatTextWithCharactersAndNumbers(name: String?, delimiter: String?): String {
        if (name != null && delimiter != null) {
            // Possessive runs of non-digit, non-space characters or of digits; spaces are dropped,
            // so "AB12 C" with "-" becomes "AB-12-C".
            val pattern = "[^\\d ]++|\\d++"
            val result = regexMatches(pattern, name)
            return TextUtils.join(delimiter, result)
        }

        // Either argument null gives an empty string.
        return StringUtil.nullToEmpty("")
    }

    /**
     * One instance shared by every formatData call.
     */
    private val dataFormatter = DecimalFormat("0.0")

    fun formatAddSpace(string: String): String {
        // Only 1–3 digits followed by exactly two uppercase letters are split: "12AB" becomes "12
        // AB", while "1234AB" or "12ab" come back unchanged.
        val pattern = "^(\\d{1,3})([A-Z]{2})$".toRegex()
        return if (pattern.matches(string)) {
            pattern.replaceFirst(string, "$1 $2")
        } else {
            string
        }
    }

    fun formatMoney(amount: Double?): String {
        return if (amount != null && amount > 0) {
            // Math.round rounds halves up, so 12.5 gives "13,-".
            Math.round(amount).toString() + ",-"
        } else {
            "0,-"
        }
    }

    fun formatCurrency(value: Double, excludeSymbol: Boolean = true): String {
        val targetCurrencyCode = "NOK"
        val targetCurrency = Currency.getInstance(targetCurrencyCode)
        // Uses the default locale's layout with the currency forced to NOK; trim removes the space
        // left once the symbol is blanked.
        val format = NumberFormat.getCurrencyInstance()
        format.currency = targetCurrency
        if (excludeSymbol) {
            val decimalFormat = format as DecimalFormat
            val symbols = decimalFormat.decimalFormatSymbols
            symbols.currencySymbol = ""
            decimalFormat.decimalFormatSymbols = symbols
        }
        return format.format(value).trim()
    }

    fun formatMoney(amount: String?): String {
        return if (amount != null && amount.isNotEmpty()) {
            formatMoney(amount.toDouble())
        } else {
            "0,-"
        }
    }

    fun formatMoney(amount: Int?): String {
        return if (amount != null && amount > 0) {
            amount.toString() + ",-"
        } else {
            "0,-"
        }
    }

    fun formatBalance(amount: Double?): String {
        // Whole values drop the fraction: 150.0 gives "150,-", 150.5 gives "150.5,-"; null throws
        // from !!.
        return if (amount!! == Math.floor(amount) && !amount.isInfinite()) {
            amount.toInt().toString() + ",-"
        } else {
            amount.toString() + ",-"
        }
    }

    fun formatPhoneNumber(phoneNumber: String): String {
        return "+47 $phoneNumber"
    }

    private fun splitPhoneNumber(phoneNumber: String): String {

        var result = phoneNumber

        // Only 8-character input is split 3+5: "12345678" becomes "123 45678".
        if (phoneNumber.length == 8) {
            val first = phoneNumber.substring(0, 3)
            val second = phoneNumber.substring(3, phoneNumber.length)
            result = "$first $second"
        }
        return result
    }

    // Joins all but the last country with ", " and appends the last one after " & "
    fun formatCountries(countries: String): String {
        // Example: "Norge,Sverige,Danmark," gives "Norge, Sverige & Danmark".
        var key = ","
        val regex = Regex(key)
        val allCountries = regex.split(countries)
            .run {
                // Drops trailing empty pieces, such as those after a final comma.
                val last = indexOfLast { it.isNotEmpty() }
                take(last + 1)
            }
            .toMutableList()

        key = "og"
        val replace = key
        val toReplace = " og "
        // Spaces are stripped and "og" widened to " og " only in the last piece, so "Norge og
        // Sverige" survives as the final entry.
        val lastCountry = allCountries.removeAt(allCountries.size - 1)
            .replace(" ", "")
            .replace(replace, toReplace)

        return allCountries.joinToString(", ") + " & " + lastCountry
    }

    fun formatCardExpiry(cardExpiry: String?): String {
        return if (cardExpiry != null) {
            // The first two characters go after the slash: "0527" gives "27/05"; input shorter
            // than 4 characters throws.
            val month = cardExpiry.substring(0, 2)
            val year = cardExpiry.substring(2, 4)
            "$year/$month"
        } else {
            ""
        }
    }

    fun formatCardNumber(cardNumber: String?): String {
        return if (cardNumber != null && cardNumber.isNotEmpty()) {
            "**** $cardNumber"
        } else {
            "****"
        }
    }

    fun formattedData(value: Double?): String {
        // 2.0 gives "2"; other values get one decimal with the default locale's separator.
        return if (value!! == Math.floor(value) && !value.isInfinite()) {
            (value.toInt()).toString()
        } else {
            val formattedString = String.format("%.1f", value)
            formattedString.toString()
        }
    }

    private fun formatUsageText(pool: Counter): String {
        val amountRemaining: Double = pool.amountRemaining
        val from: Double = pool.amountTotalIncludingRollover
        // Example: 1.5 remaining of 10 total gives "1.5 / 10.0", with the locale's decimal
        // separator.
        return "${formatData(amountRemaining)} / ${formatData(from)}"
    }

    private fun formatData(amount: Double): String {
        var formatData = dataFormatter.format(amount)
        return formatData!!
    }

    fun formatMinutes(amount: Double): String {
        return "${roundAndFormatAsIntegerText(amount)}"
    }

    private fun roundAndFormatAsIntegerText(number: Double): String {
        // Halves round up: 2.5 gives "3".
        return "${Math.round(number)}"
    }

    private fun percent(dividend: Double, divisor: Double): Double {
        // 25 of 200 gives 12.5; a zero divisor yields Infinity or NaN.
        return dividend / divisor * 100
    }
}
