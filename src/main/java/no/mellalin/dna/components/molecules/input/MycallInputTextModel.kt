/*
 * Holds an input's text and error flag; showError() returns a flagged copy.
 */
package no.mellalin.dna.components.molecules.input

data class MycallInputTextModel(
    val value: String = "",
    var showError: Boolean = false,
) {
    fun showError(): MycallInputTextModel {
        return MycallInputTextModel(value = value, showError = true)
    }
}
