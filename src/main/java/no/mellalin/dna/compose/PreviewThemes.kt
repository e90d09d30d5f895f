/*
 * Parameterless marker annotation that PreviewAll bundles with the device and font-scale markers.
 */
package no.mellalin.dna.compose

annotation class PreviewThemes
