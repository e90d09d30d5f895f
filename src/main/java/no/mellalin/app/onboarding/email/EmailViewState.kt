/*
 * Holds an immutable snapshot of the email step: both input fields and whether Next is enabled,
 * which starts as false.
 */
package no.mellalin.app.onboarding.email

import no.mellalin.dna.components.molecules.input.MycallInputTextModel

data class EmailViewState(val email: MycallInputTextModel = MycallInputTextModel(),
                          val confirmEmail: MycallInputTextModel = MycallInputTextModel(),
                          val isNextEnabled: Boolean = false)
