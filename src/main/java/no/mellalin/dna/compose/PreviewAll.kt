/*
 * Annotating with this applies PreviewDevices, PreviewFontScale and PreviewThemes together.
 */
package no.mellalin.dna.compose

@PreviewDevices
@PreviewFontScale
@PreviewThemes
annotation class PreviewAll
