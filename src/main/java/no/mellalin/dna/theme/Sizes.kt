package no.mellalin.dna.theme

/**
 * The one size instance, shared by LocalMycallSizes and the files that import it directly.
 */
val sizes = MycallSizes()
