/*
 * Contract for an address option: its type plus optional street lines.
 */
package no.mellalin.app.onboarding.choosesim.components.textcheckbox

interface ChooseSimTextCheckBoxOption {
    val type: ChooseSimTextCheckBoxType
    val street: String?
    val postalAndCity: String?
}
