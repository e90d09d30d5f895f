/*
 * Turns a shopping cart into a Bundle describing a purchase: product names and prices, a subtitle
 * line, a tracking category and the order id. Stored user products decide whether the user already
 * holds an active recurring subscription, which shapes both the subtitle and the category.
 */
package no.mellalin.app.utils

import android.content.Context
import android.os.Bundle
import no.mellalin.app.R
import no.mellalin.app.main.buy.legacy.ShoppingCart
import no.mellalin.app.main.subscription.SubscriptionData
import no.mellalin.app.models.Product
import no.mellalin.app.models.ProductStatus
import no.mellalin.app.models.ProductType
import no.mellalin.app.models.TopupCategory
import no.mellalin.app.storage.Storage

class BundleUtil {
    companion object {
        fun bundleDataFromCart(cart: ShoppingCart, orderId: String, context: Context): Bundle {
            val userProducts = Storage.getUserProducts()
            val subscriptionData = SubscriptionData(userProducts)
            val mainProduct = subscriptionData.getMainProduct()
            // Falls back to -1 when there is no main product or no status.
            val existingSubscription = mainProduct?.productStatus?.toInt() ?: -1
            val products: List<Product> = cart.products
            val prices: MutableList<Int> = mutableListOf()
            val names: MutableList<String> = mutableListOf()
            // Both lists are filled in one pass, so index i in each refers to the same product.
            products.forEach { it ->
                prices.add(it.price)
                names.add(it.name)
            }

            val recurring: Boolean = cart.isRecurring
            // True when at least one product is a balance top-up; an empty cart gives false.
            val balance = !products.isEmpty() && products.any { it.topupCategory == TopupCategory.balance }
            // Subscription wording needs both a subscription in the cart and a main product that
            // is already actively recurring.
            val isSubscription = products.any {
                it.productType == ProductType.subscription} &&
                    existingSubscription == ProductStatus.ACTIVE_RECURRING
            val subscription =
                    if (isSubscription) context.getString(R.string.purchase_subscription_message) else context.getString(
                R.string.recurring_info_text
            )
            val nonRecurring = context.getString(R.string.one_time_text)
            val balanceText = context.getString(R.string.balance_refilled)
            // Precedence, applied when the bundle is filled: balance text wins; otherwise a
            // recurring cart gets the subscription or recurring-info text, and a one-off cart the
            // one-time text. E.g. a recurring cart with no balance item and no active subscription
            // gets recurring-info.
            val subtitleText = if (recurring) {
                subscription
            } else {
                nonRecurring
            }
            val bundle = Bundle()
            bundle.putStringArrayList("productNames", ArrayList(names))
            bundle.putIntegerArrayList("productPrices", ArrayList(prices))
            bundle.putString("productSubtitle", if (balance) balanceText else subtitleText)
            bundle.putString("trackingCategory", trackingCategory(isSubscription, balance))
            bundle.putString("orderId", orderId)
            println("Bundle: $bundle")

            return bundle
        }
        /**
         * Subscription takes precedence over balance; a cart that is neither gets the third
         * category.
         */
        private fun trackingCategory(isSubscription: Boolean, isBalance: Boolean): String {
            return if (isSubscription) {
                "Abonnement/Forhåndsbetalt"
            } else {
                if (isBalance) {
                    "Tjeneste/Betaling/Påfylling"
                } else {
                    "Tjeneste/Tilleggstjeneste/Mobildata innland"
                }
            }
        }
    }
}
