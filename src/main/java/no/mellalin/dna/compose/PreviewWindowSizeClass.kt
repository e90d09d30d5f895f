/*
 * Annotating with this applies both the height and width window-size-class markers.
 */
package no.mellalin.dna.compose

@PreviewWindowSizeClassHeight
@PreviewWindowSizeClassWidth
annotation class PreviewWindowSizeClass
