/*
 * Builds the request bodies for the payment backend. Order.createFromProducts turns app-side
 * PaymentProduct items into Product lines and adds the msisdn from the shared
 * NewPaymentConfigurator, so that configuration should be set before an order is created.
 */
package no.mellalin.app.payment.network

import no.mellalin.app.payment.NewPaymentConfigurator
import no.mellalin.app.payment.models.PaymentProduct

class Request {
    class Order(
        val products: List<Product>,
        val purchaseOrderId: Int?,
        val msisdn: String?
    ) {
        companion object {

            /**
             * Keeps the order of the products and passes purchaseOrderId through unchanged; an
             * empty list gives an order with no products.
             */
            fun createFromProducts(products: List<PaymentProduct>, purchaseOrderId: Int?): Order {
                 val newProducts = products.map {  product ->
                     Product(
                         id = product.productId,
                         option = product.productOptionId,
                         price = product.price.toInt()
                     )
                 }
                // msisdn is read when this runs, so it is null whenever the shared configuration
                // is null.
                return Order(
                    products = newProducts,
                    purchaseOrderId = purchaseOrderId,
                    msisdn =  NewPaymentConfigurator.shared.configuration?.msisdn
                )
            }
        }
    }

    class PaymentMethod(
        val cof: Boolean?,
        val lang: String?,
        val acceptUrl: String?,
        val declineUrl: String?,
        val cancelUrl: String?,
        val fallbackUrl: String?,
        val returnUrl: String?
    )

    class Product(
        val id: String,
        val option: String?,
        val price: Int?
    )
}
