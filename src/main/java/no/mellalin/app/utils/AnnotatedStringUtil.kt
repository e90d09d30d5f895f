package no.mellalin.app.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

object AnnotatedStringUtil {
    /**
     * Turns the simple HTML of offer texts (e.g. "<strong>") into styled text; null gives an empty
     * text.
     */
    fun htmlToAnnotatedString(html: String?): AnnotatedString = AnnotatedString.fromHtml(html.orEmpty())
}
