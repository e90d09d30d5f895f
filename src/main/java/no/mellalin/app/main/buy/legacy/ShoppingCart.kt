/*
 * Keeps one shared cart of products and order details, which getInstance creates on first use and
 * every caller then reuses. Price totals are summed over all products and formatted as money.
 * clear and clearCart empty the products and the order id.
 */
package no.mellalin.app.main.buy.legacy

import no.mellalin.app.utils.StringUtil

class ShoppingCart {
    var products: List<no.mellalin.app.models.Product> = emptyList()
    var availableBalance: Double? = null
    var orderId: String? = null
    var encryptedProductData: String? = null
    val orderProduct: List<no.mellalin.app.models.Request.Order.Product>
        get() = products.map {
            no.mellalin.app.models.Request.Order.Product(it)
        }
    val isRecurring: Boolean
        get() = products.firstOrNull()?.isRecurring ?: false

    fun getPriceFormatted(): String {
        if (products.isEmpty()) {
            return ""
        } else {
            // reduce throws on an empty list, so the isEmpty check above has to come first.
            val total =
                products.map { it.price }.reduce { acc, price -> acc + price }.toInt()

            return StringUtil.formatMoney(total)
        }
    }

    fun getOriginalPriceFormatted(): String {
        if (products.isEmpty()) {
            return ""
        } else {
            val total =
                products.map { it.originalPrice }.reduce { acc, price -> acc + price }.toInt()

            return StringUtil.formatMoney(total)
        }
    }

    fun clear() {
        products = emptyList()
        orderId = null
        // If the data is null it stays null; it is only overwritten when a value is already set.
        encryptedProductData?.let {
            encryptedProductData = ""
        }
    }

    companion object {
        private var cart: ShoppingCart? = null

        /**
         * Creates the cart on the first call and returns that same instance on every later call.
         */
        fun getInstance(): ShoppingCart {
            cart?.let {
                return cart!!
            } ?: run {
                cart = ShoppingCart()
                return cart!!
            }
        }

        fun clearCart() {
            // Does nothing until getInstance has created the cart.
            if (cart !== null) cart!!.clear()
        }

        fun isEmpty(): Boolean {
            // True before getInstance() creates the cart, or when the cart holds no products.
            return cart == null || cart!!.products.isEmpty()
        }
    }
}
