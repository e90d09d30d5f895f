/*
 * Immutable snapshot of the mobile number screen, replaced as a whole by the view model's render;
 * it starts on the keep option with Next disabled and no numbers loaded.
 */
package no.mellalin.app.onboarding.mobilenumber

import no.mellalin.app.models.AvailableNumber
import no.mellalin.dna.components.molecules.input.MycallInputTextModel

data class MobileNumberViewState(
    val selectedOption: MobileNumberOptions = MobileNumberOptions.KEEP,
    val options: List<MobileNumberOptions> = listOf(MobileNumberOptions.KEEP, MobileNumberOptions.NEW),
    val selectedNumber: String = "",
    val keepNumber: MycallInputTextModel = MycallInputTextModel(),
    val availableNumbers: List<AvailableNumber> = emptyList(),
    val isNextEnabled: Boolean = false
)
