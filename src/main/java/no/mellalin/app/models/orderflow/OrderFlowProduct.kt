/*
 * A product chosen in an order, identified only by its numeric id.
 */
package no.mellalin.app.models.orderflow

data class OrderFlowProduct(val id: Int)
