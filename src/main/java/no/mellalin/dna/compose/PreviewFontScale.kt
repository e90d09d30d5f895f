/*
 * Parameterless marker annotation, applied as part of PreviewAll's combined set.
 */
package no.mellalin.dna.compose

annotation class PreviewFontScale
