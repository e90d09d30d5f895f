/*
 * Button content is either Default, with a label and optional icon resource ids, or Loading.
 */
package no.mellalin.dna.components.molecules.buttons.regular

internal sealed class MycallButtonState {
    data class Default(
        val text: String,
        val startIcon: Int? = null,
        val endIcon: Int? = null,
    ) : MycallButtonState()

    data object Loading : MycallButtonState()
}
