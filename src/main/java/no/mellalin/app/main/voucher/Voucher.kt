/*
 * Voucher response whose status string is parsed into a VoucherStatusCode, falling back to other.
 */
package no.mellalin.app.main.voucher

class Voucher(val accepted: Boolean, val status: String, val description: String) {
    val statusCode: VoucherStatusCode
        get() = status.toIntOrNull()?.let { VoucherStatusCode.fromInt(it) } ?: VoucherStatusCode.other
}
