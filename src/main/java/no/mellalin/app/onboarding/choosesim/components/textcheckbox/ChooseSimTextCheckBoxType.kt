/*
 * Address kinds, each mapped to its own title in the card.
 */
package no.mellalin.app.onboarding.choosesim.components.textcheckbox

enum class ChooseSimTextCheckBoxType {
    CURRENT_ADDRESS,
    NEW_ADDRESS,
    NEW_NORWEGIAN_ADDRESS,
}
