/*
 * Splits a user's payment methods into one active method and an optional list of others. The
 * public constructor maps the raw PaymentMethods and cards through mapToUiModel, and isEmpty
 * reports when neither field has anything to show.
 */
package no.mellalin.app.payment.ui.paymentmethods

import no.mellalin.app.payment.paymentservice.Card
import no.mellalin.app.payment.paymentservice.PaymentMethods
import no.mellalin.app.payment.paymentservice.PaymentType

data class PaymentMethodUiState(
    val activePaymentMethod: PaymentMethodUiModel?,
    val otherPaymentMethods: List<PaymentMethodUiModel>?
) {
    /**
     * mapToUiModel returns a whole state, so this constructor delegates through the private copy
     * constructor to unpack its two fields.
     */
    constructor(paymentMethods: PaymentMethods, cards: List<Card>) : this(
        mapToUiModel(paymentMethods, cards)
    )

    private constructor(paymentMethodUiState: PaymentMethodUiState) : this(
        paymentMethodUiState.activePaymentMethod,
        paymentMethodUiState.otherPaymentMethods
    )

    fun isEmpty(): Boolean {
        return activePaymentMethod == null && otherPaymentMethods.isNullOrEmpty()
    }

    companion object {
        private fun mapToUiModel(paymentMethods: PaymentMethods, cards: List<Card>): PaymentMethodUiState {
            val activePaymentMethod = paymentMethods.selectedPaymentMethod
            val isVipps = activePaymentMethod.paymentMethod == PaymentType.VIPPS_RECUR

            // With zero cards and VIPPS_RECUR selected, Vipps becomes the active method and the
            // other methods are null.
            if (cards.isEmpty() && isVipps) {
                return PaymentMethodUiState(
                    PaymentMethodUiModel.Vipps(activePaymentMethod.agreementUrl), null
                )
            }

            // With no cards and no Vipps, both fields are null, so isEmpty returns true.
            if (cards.isEmpty()) {
                return PaymentMethodUiState(null, null)
            }

            // Vipps stays active, and every card is listed among the other methods.
            if (isVipps) {
                return PaymentMethodUiState(
                    PaymentMethodUiModel.Vipps(activePaymentMethod.agreementUrl),
                    cards.map { it.toUiModel() }
                )
            }

            // Otherwise only the first card is shown, as the active method. Any further cards are
            // left out and the other methods stay null.
            return PaymentMethodUiState(cards.first().toUiModel(), null)
        }
    }
}
