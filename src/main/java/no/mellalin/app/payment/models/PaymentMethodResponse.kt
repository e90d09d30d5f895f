package no.mellalin.app.payment.models

/**
 * Wraps the order's payment data with the flag for additional steps.
 */
class PaymentMethodResponse(
        /** Whether additional steps are required */
        val isAdditionalStepsRequired: Boolean,
        val paymentData: PaymentData
    )
