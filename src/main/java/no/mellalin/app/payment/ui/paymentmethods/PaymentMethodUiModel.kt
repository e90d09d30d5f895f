/*
 * Two displayable payment-method variants: a bank card with its ticket, mask, expiry and recurring
 * flag, and a Vipps agreement whose URL may be null.
 */
package no.mellalin.app.payment.ui.paymentmethods

import no.mellalin.app.payment.models.CardType

sealed class PaymentMethodUiModel {
    class BankCard(
        val ticket: String,
        val type: CardType,
        val mask: String,
        val expiry: String,
        val isRecurring: Boolean
    ): PaymentMethodUiModel()

    class Vipps(
        val agreementUrl: String?
    ): PaymentMethodUiModel()
}
