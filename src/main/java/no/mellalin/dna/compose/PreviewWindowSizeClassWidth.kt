/*
 * Parameterless marker annotation, paired with the height marker in PreviewWindowSizeClass.
 */
package no.mellalin.dna.compose

annotation class PreviewWindowSizeClassWidth
