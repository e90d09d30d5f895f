package no.mellalin.app.payment.models

/**
 * Response to a payment request
 */
class PaymentResponse(
    val url: String?,
    val rawData: Map<String, String>?,
    val type: ThirdPartyType,
    /** Whether additional steps are required */
    val isAdditionalStepsRequired: Boolean
)
