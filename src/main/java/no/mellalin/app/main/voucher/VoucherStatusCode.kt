/*
 * Names the numeric voucher status codes; fromInt maps each listed integer to its case and any
 * other value to other.
 */
package no.mellalin.app.main.voucher

enum class VoucherStatusCode(raw: Int) {
    success(0),
    alreadyUsed(-2),
    unknownUser(-8),
    invalidVoucher(-9),
    notUsable(-10),
    hasNoProducts(-11),
    other(-1);

    companion object {
        fun fromInt(value: Int) = when(value) {
            0 -> success
            -2 -> alreadyUsed
            -8 -> unknownUser
            -9 -> invalidVoucher
            -10 -> notUsable
            -11 -> hasNoProducts
            else -> other
        }
    }
}
