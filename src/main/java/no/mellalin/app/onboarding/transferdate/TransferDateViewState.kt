/*
 * Holds the transfer-date choices, the chosen date, and whether Next is enabled.
 */
package no.mellalin.app.onboarding.transferdate

data class TransferDateViewState(
    val transferDates: List<String> = emptyList(),
    val selectedTransferDate: String? = null,
    val isNextEnabled: Boolean = false,
)
