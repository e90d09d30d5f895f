package no.mellalin.app.payment.models

/**
 * Pairs the order identifier with the payment methods offered for it.
 */
class PaymentData(
        /** Unique identifier of the order */
        val orderId: String,
        val methods: List<PaymentMethod>
    )
