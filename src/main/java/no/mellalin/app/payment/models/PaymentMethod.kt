package no.mellalin.app.payment.models

/**
 * Model class representing a payment method like Vipps or cards
 */
class PaymentMethod(
    val index: Int,
    val type: PaymentMethodType,
    val title: String,
    val subtitle: String?,
    val forceCardSave: Boolean,
    val cardType: CardType?
)
