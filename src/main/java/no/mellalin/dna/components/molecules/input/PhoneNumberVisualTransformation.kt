/*
 * Shows typed digits in groups of three, two and the rest, while the stored text stays unspaced.
 * An offset mapping keeps the cursor and selection aligned with the spaced text.
 */
package no.mellalin.dna.components.molecules.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Inserts a space after the 3rd and 5th characters ("123 45 678")
        val trimmedCode = buildString {
            text.text.forEachIndexed { index, char ->
                append(char)
                // A space is added even after a final third or fifth character, so "123" shows as
                // "123 ", which keeps mapped offsets within the shown text.
                if (index == 2 || index == 4) append(' ')
            }
        }

        val offsetMapping = object : OffsetMapping {
            // Each earlier space shifts a position by one: original offset 3 maps to 4, and 5 maps
            // to 7.
            override fun originalToTransformed(offset: Int): Int {
                return when {
                    offset <= 2 -> offset
                    offset <= 4 -> offset + 1
                    else -> offset + 2
                }
            }

            // Inverse of the mapping above: shown offset 4 maps back to 3, and 7 maps back to 5.
            override fun transformedToOriginal(offset: Int): Int {
                return when {
                    offset <= 3 -> offset
                    offset <= 6 -> offset - 1
                    else -> offset - 2
                }
            }
        }

        return TransformedText(AnnotatedString(trimmedCode), offsetMapping)
    }
}
