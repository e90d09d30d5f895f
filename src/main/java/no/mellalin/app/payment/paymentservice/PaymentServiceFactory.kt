package no.mellalin.app.payment.paymentservice

object PaymentServiceFactory {
    /**
     * Builds a new MyCallPaymentService on every call; no instance is kept.
     */
    fun getPaymentService(): PaymentService {
        return MyCallPaymentService()
    }
}
