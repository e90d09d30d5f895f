/*
 * Holds one saved card and formats its fields for display. toUiModel gathers the ticket, card
 * type, masked number, reformatted expiry and recurring flag into the UI's bank card model.
 */
package no.mellalin.app.payment.paymentservice

import no.mellalin.app.payment.models.CardType
import no.mellalin.app.payment.ui.paymentmethods.PaymentMethodUiModel

data class Card(
    private val mask: String,
    private val expiry: String,
    val cardType: CardType?,
    val isRecurring: Boolean,
    val ticket: String) {

    fun typeName(): String {
        return when (cardType) {
            null -> "Kort"
            CardType.VISA -> "Visa"
            CardType.MASTERCARD -> "Mastercard"
        }
    }

    fun cardMask(): String {
        return "**** $mask"
    }

    fun expiration(): String {
        return try {
            // The expiry is read as two year digits, then two month digits, so "2607" becomes
            // "07/26". A string shorter than four characters makes substring throw, and the method
            // returns "0".
            val month = expiry.substring(2, 4)
            val year = expiry.substring(0, 2)
            "$month/$year"
        } catch (e: Exception){
            "0"
        }
    }

    /**
     * A null card type is shown as VISA here, while typeName shows its own generic label for null.
     */
    fun toUiModel(): PaymentMethodUiModel.BankCard {
        return PaymentMethodUiModel.BankCard(
            ticket,
            cardType ?: CardType.VISA,
            cardMask(),
            expiration(),
            isRecurring)
    }
}
