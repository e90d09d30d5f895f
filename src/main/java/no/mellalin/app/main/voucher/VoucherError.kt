/*
 * Voucher failures: InvalidCode carries a string resource id to display, while NoUserId carries
 * nothing.
 */
package no.mellalin.app.main.voucher

sealed class VoucherError : Error() {
    class InvalidCode(val descriptionId: Int) : VoucherError()
    class NoUserId : VoucherError()
}
