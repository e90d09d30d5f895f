/*
 * Describes what the identification check screen shows. The defaults are the in-progress state: a
 * checking-id title, loading on, and the description, Next and back all hidden or disabled.
 * Success switches to the succeeded texts, stops loading, and shows the description and Next.
 * isBackClickable stays false in both.
 */
package no.mellalin.app.onboarding.identification

import no.mellalin.app.R
import no.mellalin.dna.compose.text.McString
import no.mellalin.dna.compose.text.mcString

data class IdentificationContentViewState(
    val title: McString = mcString(R.string.onboarding_identification_checking_id_title),
    val description: McString = mcString(R.string.onboarding_identification_checking_id_desc),
    val isLoading: Boolean = true,
    val isDescriptionVisible: Boolean = false,
    val isNextVisible: Boolean = false,
    val isBackClickable: Boolean = false,
) {
    companion object {
        /**
         * The succeeded state: done loading, with the description and the Next button shown.
         */
        val Success = IdentificationContentViewState(
            title = mcString(R.string.onboarding_identification_check_succeeded_title),
            description = mcString(R.string.onboarding_identification_check_succeeded_desc),
            isLoading = false,
            isDescriptionVisible = true,
            isNextVisible = true,
        )
    }
}
