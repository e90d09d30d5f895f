/*
 * Turns profile menu entries into ProfileMenuButtonModel values, reading each label from string
 * resources through the given Context. Each when returns a value and has no else branch, so a new
 * entry won't compile until it gets a case here. Destination objects are built through newInstance
 * or a constructor on every call; nothing here caches them. Each entry sets exactly one way to act
 * on a click: a destination, a destinationIntent, or the isSignOut flag.
 */
package no.mellalin.app.main.profile.cuttingedge.profilemenu

import android.content.Context

import androidx.fragment.app.Fragment

import no.mellalin.app.R
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.customerservice.CustomerServiceScreen
import no.mellalin.app.main.invoicelist.InvoiceListFragment
import no.mellalin.app.main.purchasehistory.PaymentHistoryScreen
import no.mellalin.app.main.sim.SimFragment
import no.mellalin.app.main.voucher.VoucherFragment
import no.mellalin.app.payment.ui.paymentmethods.PaymentDetailsScreen

/**
 * Every payment entry sets only destination and leaves destinationIntent and isSignOut at the
 * model's defaults.
 */
fun ProfileMenuButtonPayment.getModel(context: Context): ProfileMenuButtonModel {
    return when (this) {
        ProfileMenuButtonPayment.PAYMENT_DETAILS -> ProfileMenuButtonModel(
            name = context.getString(R.string.payment_details_title),
            icon = McIcon.PAYMENT,
            destination = PaymentDetailsScreen.newInstance(),
        )
        ProfileMenuButtonPayment.PAYMENT_HISTORY -> ProfileMenuButtonModel(
            name = context.getString(R.string.payment_history_title),
            icon = McIcon.RECEIPT,
            destination = PaymentHistoryScreen.newInstance(),
        )
        // INVOICE shares the RECEIPT icon with PAYMENT_HISTORY, so only the label tells these two
        // apart.
        ProfileMenuButtonPayment.INVOICE -> ProfileMenuButtonModel(
            name = context.getString(R.string.invoice_title),
            icon = McIcon.RECEIPT,
            destination = InvoiceListFragment.newInstance(),
        )
        ProfileMenuButtonPayment.VOUCHER_CODES -> ProfileMenuButtonModel(
            name = context.getString(R.string.activate_voucher),
            icon = McIcon.VOUCHER,
            destination = VoucherFragment.newInstance()
        )
    }
}

/**
 * Entries either open a fragment or carry an intent instead; TERMS carries an intent and SIGN_OUT
 * only marks the sign-out.
 */
fun ProfileMenuButtonHelpEnum.getModel(context: Context): ProfileMenuButtonModel {
    return when (this) {
        // CustomerServiceScreen is built with its constructor rather than a newInstance factory,
        // so no arguments are set on it here.
        ProfileMenuButtonHelpEnum.CUSTOMER_SERVICE -> ProfileMenuButtonModel(
            name = context.getString(R.string.profile_menu_customer_service),
            icon = McIcon.HELP,
            destination = CustomerServiceScreen()
        )
        ProfileMenuButtonHelpEnum.SIM_CARD -> ProfileMenuButtonModel(
            name = context.getString(R.string.sim_title),
            icon = McIcon.SIM,
            destination = SimFragment.newInstance(),
        )
        // TERMS has no destination, so the click handler has to check destinationIntent and open
        // the URL outside the app.
        ProfileMenuButtonHelpEnum.TERMS -> ProfileMenuButtonModel(
            name = context.getString(R.string.terms_conditions_title),
            icon = McIcon.INFO,
            destinationIntent = ProfileMenuIntent.ExternalBrowser("https://www.operator.example/privacy-and-cookies"),
        )
        // SIGN_OUT has neither a destination nor an intent, so the isSignOut flag is all a click
        // handler can act on.
        ProfileMenuButtonHelpEnum.SIGN_OUT -> ProfileMenuButtonModel(
            name = context.getString(R.string.logout_text),
            icon = McIcon.LOG_OUT,
            isSignOut = true
        )
    }
}
