/*
 * Builds the profile menu's two titled sections once, at construction, from the Context's strings
 * and the prepaid flag. The payment entries depend on that flag, and the help entries are the same
 * for everyone.
 */
package no.mellalin.app.main.profile.cuttingedge.profilemenu

import android.content.Context

import no.mellalin.app.R

class ProfileMenuItems(val context: Context, isPrepaid: Boolean) {
    val paymentTitle = context.getString(R.string.profile_menu_title_payment)
    val helpTitle = context.getString(R.string.profile_menu_title_help)

    /**
     * Prepaid customers get three payment entries; with isPrepaid=false the list holds only the
     * INVOICE model.
     */
    val paymentItems = (if (isPrepaid) {
        listOf(
            ProfileMenuButtonPayment.PAYMENT_DETAILS,
            ProfileMenuButtonPayment.PAYMENT_HISTORY,
            ProfileMenuButtonPayment.VOUCHER_CODES
        )
    } else {
        listOf(ProfileMenuButtonPayment.INVOICE)
    }).map { it.getModel(context) }

    /**
     * SIGN_OUT is last in this list, so it is drawn at the bottom of the help section.
     */
    val helpItems = listOf(
        ProfileMenuButtonHelpEnum.CUSTOMER_SERVICE,
        ProfileMenuButtonHelpEnum.SIM_CARD,
        ProfileMenuButtonHelpEnum.TERMS,
        ProfileMenuButtonHelpEnum.SIGN_OUT,
    ).map { it.getModel(context) }
}
