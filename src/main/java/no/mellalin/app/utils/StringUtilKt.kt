/*
 * Adds String extensions that format Norwegian phone numbers through PhoneNumberUtils and
 * capitalize words.
 */
@file:JvmName("StringUtilKt")

package no.mellalin.app.utils

import android.telephony.PhoneNumberUtils
import java.util.Locale

fun String?.formatPhoneNumber(): String? {
    // Null or empty input gives null.
    if (isNullOrEmpty()) return null
    return PhoneNumberUtils.formatNumber(this, "NO")
}

fun String.capitalizeFirstLetter(): String {
    // The rest is lowercased first: "hELLO" gives "Hello".
    return lowercase(Locale.ROOT).replaceFirstChar { character -> character.titlecase(Locale.getDefault()) }
}

fun String.capitalizeFirstLetterInAllWords(): String {
    return this.split(" ").joinToString(" ") {
        it.capitalizeFirstLetter()
    }
}
