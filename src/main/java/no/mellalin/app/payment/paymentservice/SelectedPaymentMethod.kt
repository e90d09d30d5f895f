/*
 * The user's chosen payment method; every field except paymentMethod may be null.
 */
package no.mellalin.app.payment.paymentservice

data class SelectedPaymentMethod(
    val paymentMethod: PaymentType,
    val agreementId : String?,
    val vippsStatus : String?,
    val agreementUrl : String?,
    val suggestedMaxAmount : Int?,
    val userAmount : Int?
)
