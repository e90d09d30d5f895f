/*
 * Draws one plan feature as a checkmark icon beside text. The private toAnnotatedString turns
 * android.text spans into Compose styles. Only strikethrough and foreground-colour spans are
 * carried over; any other span kind is dropped, and its text shows plain.
 */
package no.mellalin.app.main.mobileplans.product

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

/**
 * One checkmarked line of a plan description. Struck-through and coloured spans of a Spanned
 * text, as the render model builds for original amounts, are kept.
 */
@Composable
fun ProductVariantItemView(
    text: CharSequence,
    isHighlighted: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A highlighted line gets the green checkmark; every other line gets the blue one.
        McIconImage(if (isHighlighted) McIcon.GREEN_CHECKMARK else McIcon.BLUE_CHECKMARK)
        // Blue is only the base colour: a colour span from the source text overrides it over that
        // span's range.
        Text(
            text = text.toAnnotatedString(),
            color = mycallColor().blue,
            style = mycallTextStyle.bodyMedium
        )
    }
}

private fun CharSequence.toAnnotatedString(): AnnotatedString {
    // Already a Compose string, so it is returned unchanged.
    if (this is AnnotatedString) return this
    // A plain CharSequence has no spans to carry, so only its characters are kept.
    if (this !is Spanned) return AnnotatedString(toString())
    val spanned = this
    return buildAnnotatedString {
        // The whole text goes in first, so each span's start and end offsets index straight into
        // the built string.
        append(spanned.toString())
        // For "99 kr 149 kr" with strikethrough over 6..12, a LineThrough style is added over
        // 6..12, so only "149 kr" is struck out.
        spanned.getSpans(0, spanned.length, StrikethroughSpan::class.java).forEach {
            addStyle(
                SpanStyle(textDecoration = TextDecoration.LineThrough),
                spanned.getSpanStart(it),
                spanned.getSpanEnd(it)
            )
        }
        // Color(Int) reads the span's ARGB int as is.
        spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java).forEach {
            addStyle(
                SpanStyle(color = Color(it.foregroundColor)),
                spanned.getSpanStart(it),
                spanned.getSpanEnd(it)
            )
        }
    }
}
