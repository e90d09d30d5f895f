/*
 * View effect that asks to begin payment for the given product list.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

import no.mellalin.app.models.Product

data class StartPayment(val products: List<Product>) : TopUpViewEffect
