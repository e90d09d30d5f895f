/*
 * Builds hard-coded payment responses in memory. One lists four payment methods for a fixed order
 * id, and three describe a completed payment. Each call builds a new object with the same
 * contents, so callers get predictable values to work against.
 */
package no.mellalin.app.payment.util

import no.mellalin.app.payment.models.CardType
import no.mellalin.app.payment.models.PaymentData
import no.mellalin.app.payment.models.PaymentMethod
import no.mellalin.app.payment.models.PaymentMethodResponse
import no.mellalin.app.payment.models.PaymentMethodType
import no.mellalin.app.payment.models.PaymentResponse
import no.mellalin.app.payment.models.ThirdPartyType

object PaymentStub {
    /**
     * One method of each of four types, with indexes 0 to 3 in list order. Only the NEW_CARD entry
     * forces card save and carries a card type.
     */
    fun initiatePaymentResponse() = PaymentMethodResponse(
        isAdditionalStepsRequired = true,
        paymentData = PaymentData(
            orderId = "FakeOrderId",
            methods = listOf(
                PaymentMethod(
                    index = 0,
                    type = PaymentMethodType.SAVED_CARD,
                    title = "**** 6646",
                    subtitle = "Utl: 10/22",
                    forceCardSave = false,
                    cardType = null
                ),
                PaymentMethod(
                    index = 1,
                    type = PaymentMethodType.VIPPS,
                    title = "Vipps",
                    subtitle = null,
                    forceCardSave = false,
                    cardType = null
                ),
                PaymentMethod(
                    index = 2,
                    type = PaymentMethodType.BALANCE,
                    title = "Saldo",
                    subtitle = "300 kr",
                    forceCardSave = false,
                    cardType = null
                ),
                PaymentMethod(
                    index = 3,
                    type = PaymentMethodType.NEW_CARD,
                    title = "Nytt bankkort",
                    subtitle = null,
                    forceCardSave = true,
                    cardType = CardType.VISA
                )
            )
        )
    )

    /**
     * The arguments are positional, so their order must match PaymentResponse's constructor. This
     * one has an empty map, CARD_PAYMENT and true, while the other two have a null second
     * argument, UNKNOWN and false.
     */
    fun completePaymentResponseCardPayment() = PaymentResponse(
        null,
        mapOf(),
        ThirdPartyType.CARD_PAYMENT,
        true
    )

    /**
     * Returns the same values as completePaymentResponseFree, so the two results can't be told
     * apart by content.
     */
    fun completePaymentResponseBalance() = PaymentResponse(null, null, ThirdPartyType.UNKNOWN, false)

    fun completePaymentResponseFree() = PaymentResponse(null, null, ThirdPartyType.UNKNOWN, false)
}
