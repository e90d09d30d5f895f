/*
 * Wraps display text as a literal string, a string resource with format arguments, or a plural
 * resource with a count and arguments, so the text can be passed around before it is resolved.
 * Both render overloads turn each variant into a String. One uses a Context's resources. The other
 * uses Compose resource lookups, so it can only be called during composition.
 */
package no.mellalin.dna.compose.text

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

sealed class McString {

    data class Raw(val value: String) : McString()

    data class Resource(
        val id: Int,
        val arguments: Array<out Any> = arrayOf(),
    ) : McString() {

        // Arrays are compared by content rather than by reference.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Resource
            if (id != other.id) return false
            return arguments.contentEquals(other.arguments)
        }

        /**
         * An empty arguments array has content hash 1, so Resource(5) hashes to 5 * 31 + 1 = 156.
         * Equal instances always hash alike because both parts come from fields that equals
         * compares.
         */
        override fun hashCode(): Int = id * 31 + arguments.contentHashCode()
    }

    data class PluralResource(
        val id: Int,
        val count: Int,
        val arguments: Array<out Any> = arrayOf(),
    ) : McString() {

        // Arrays are compared by content rather than by reference.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as PluralResource
            if (id != other.id) return false
            if (count != other.count) return false
            return arguments.contentEquals(other.arguments)
        }

        /**
         * Count is also added here, matching the count check in equals.
         */
        override fun hashCode(): Int = id * 31 + arguments.contentHashCode() + count
    }

    /** Resolve the string inside a [Context] (View / ViewModel / non-Compose). */
    fun render(context: Context): String = when (this) {
        is Raw            -> value
        is Resource       -> context.getString(id, *arguments)
        is PluralResource -> context.resources.getQuantityString(id, count, *arguments)
    }

    /** Resolve the string inside a Composable. */
    @Composable
    fun render(): String = when (this) {
        is Raw -> value
        is Resource -> stringResource(id, *arguments)
        is PluralResource -> pluralStringResource(id, count, *arguments)
    }

    companion object {
        val empty: McString = mcString("")
    }
}
