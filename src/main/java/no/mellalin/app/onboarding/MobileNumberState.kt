/*
 * Holds the chosen mobile number and the numbers offered.
 */
package no.mellalin.app.onboarding

import java.util.UUID
import no.mellalin.app.models.AvailableNumber

data class MobileNumberState(
    val mobileNumber: String? = null,
    val isMobileNumberNew: Boolean? = null,
    val availableNumbers: List<AvailableNumber> = listOf(),
    val availableNumberUUID: String = UUID.randomUUID().toString()
)
