package no.mellalin.app.payment.paymentservice

/**
 * Holder for the payment methods returned from the server
 */
data class PaymentMethods(
    val status: Int,
    val msisdn : String,
    val hasPrepaidSub : Boolean,
    val supportedPaymentMethods : List<PaymentMethodContainer>,
    val selectedPaymentMethod: SelectedPaymentMethod
)
