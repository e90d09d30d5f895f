/*
 * Parameterless marker annotation, one half of the PreviewWindowSizeClass pair.
 */
package no.mellalin.dna.compose

annotation class PreviewWindowSizeClassHeight
