/*
 * Holds two fixed string values that other code refers to by name.
 */
package no.mellalin.app.payment.util

object IntentResult {
    val PRODUCTS = "products"
    val ADD_CARD = "addCard"
}
