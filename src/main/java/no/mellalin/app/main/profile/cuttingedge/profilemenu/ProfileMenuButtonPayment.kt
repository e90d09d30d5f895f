/*
 * Names four payment menu entries: details, history, invoice and voucher codes.
 */
package no.mellalin.app.main.profile.cuttingedge.profilemenu

enum class ProfileMenuButtonPayment {
    PAYMENT_DETAILS, PAYMENT_HISTORY, INVOICE, VOUCHER_CODES
}
