package no.mellalin.dna.theme

/**
 * The one spacing instance, shared by LocalMycallSpacing and the files that import it directly.
 */
val spacings = MycallSpacing()
