/*
 * Describes one product counter: its type, amount, unit name and an unlimited flag stored as text.
 */
package no.mellalin.app.models

data class SubscriptionProductComponent(

    val counterType: String,
    val counterAmount: Int,
    val unitName: String,
    val isUnlimited: String
)
