/*
 * Factories for each McString variant, exposed to Java under the class name McStringKt.
 */
@file:JvmName("McStringKt")

package no.mellalin.dna.compose.text

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * The arguments are stored as the vararg array and spread again when the string is rendered.
 */
fun mcString(@StringRes id: Int, vararg arguments: Any): McString =
    McString.Resource(id = id, arguments = arguments)

fun mcPluralString(@PluralsRes id: Int, count: Int, vararg arguments: Any): McString =
    McString.PluralResource(id = id, count = count, arguments = arguments)

fun mcString(value: String): McString = McString.Raw(value)
