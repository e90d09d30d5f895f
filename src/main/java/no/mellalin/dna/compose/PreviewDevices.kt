/*
 * Parameterless marker annotation that PreviewAll applies together with the other markers.
 */
package no.mellalin.dna.compose

annotation class PreviewDevices
