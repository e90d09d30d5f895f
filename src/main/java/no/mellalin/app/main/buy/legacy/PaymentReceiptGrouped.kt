/*
 * Holds one receipt row: a product name and its integer price.
 */
package no.mellalin.app.main.buy.legacy

class PaymentReceiptGrouped(val productName: String,
                            val productPrice: Int) {
}
