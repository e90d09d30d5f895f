/*
 * Kinds of payment method. isVipps matches VIPPS only, not VIPPS_RECUR.
 */
package no.mellalin.app.payment.models

enum class PaymentMethodType {
    VIPPS,
    VIPPS_RECUR,
    NEW_CARD,
    SAVED_CARD,
    BALANCE,
    UNKNOWN;

    fun isVipps(): Boolean {
        return this == VIPPS
    }
}
