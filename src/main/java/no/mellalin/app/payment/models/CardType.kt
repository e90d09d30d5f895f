/*
 * Enumerates the two card brands a payment method can carry.
 */
package no.mellalin.app.payment.models

enum class CardType {
    VISA, MASTERCARD
}
