/*
 * Chainable helpers that style a SpannableStringBuilder. color, strike and bold each use
 * allIndexesOf to find every occurrence of the given substrings in the current text, span each
 * occurrence, then return the same builder. Every call searches the whole text, so styling a
 * substring that appears twice styles both occurrences.
 */
package no.mellalin.app.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun String.toSpannable(): SpannableStringBuilder {
    return SpannableStringBuilder(this)
}

fun SpannableStringBuilder.color(
    @ColorRes color: Int,
    context: Context?,
    vararg boldText: String
): SpannableStringBuilder {
    // With a null context nothing is styled and the builder is returned unchanged; otherwise the
    // colour resource is resolved once for each occurrence.
    return context?.let {
        boldText.forEach {
            toString().allIndexesOf(it).forEach { int ->
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            color
                        )
                    ), int, int + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        this
    } ?: this
}

fun SpannableStringBuilder.strike(
    vararg strikeText: String
): SpannableStringBuilder {
    strikeText.forEach {
        toString().allIndexesOf(it).forEach { int ->
            setSpan(
                StrikethroughSpan(), int, int + it.length, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return this
}

fun SpannableStringBuilder.bold(
    vararg boldText: String
): SpannableStringBuilder {
    boldText.forEach {
        toString().allIndexesOf(it).forEach { int ->
            setSpan(
                StyleSpan(Typeface.BOLD), int, int + it.length, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return this
}

fun SpannableStringBuilder.boldRange(
    range: List<MyRange>
): SpannableStringBuilder {
    // last is passed as the exclusive end, so the character at index last is not bolded.
    range.forEach {
        // first and last go straight to setSpan, which throws if they fall outside the text.
        setSpan(
            StyleSpan(Typeface.BOLD), it.first, it.last, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return this
}


fun String.allIndexesOf(string: String): List<Int> {
    val indices = mutableListOf<Int>()
    // An empty pattern would match at every position, so it yields an empty list instead of
    // searching.
    var index = if (string.isEmpty()) -1 else indexOf(string)
    while (index >= 0) {
        indices.add(index)
        // Restarting one past the previous match finds overlapping matches, so "aaa" with "aa"
        // gives [0, 1].
        index = indexOf(string, startIndex = index + 1)
    }
    return indices
}

inline fun <A, B, R> letBoth(a: A?, b: B?, block: (A, B) -> R): R? {
    // Runs block only when both values are non-null and otherwise returns null without calling it.
    return if (a == null || b == null) null else block(a, b)
}
