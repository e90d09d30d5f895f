/*
 * Names four help-section menu entries, from customer service to sign out.
 */
package no.mellalin.app.main.profile.cuttingedge.profilemenu

enum class ProfileMenuButtonHelpEnum {
    CUSTOMER_SERVICE, SIM_CARD, TERMS, SIGN_OUT
}
