/*
 * Turns a PurchaseEventBuilder into one analytics purchase event and logs it with Firebase
 * Analytics. trackPurchase first checks that the default Firebase app exists. It then gets the
 * analytics instance and has generateItemList build one Bundle per product. That list and the
 * transaction-level fields go into a single event Bundle. Nullable fields that are null are left
 * out of the Bundle rather than written.
 */
package no.mellalin.app.utils.analytics.purchase

import android.content.Context
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

class PurchaseTracking {

    /**
     * Assigned on every call that passes the Firebase check and read only by the logEvent call at
     * the end of trackPurchase.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun trackPurchase(context: Context, purchaseEventBuilder: PurchaseEventBuilder) {

        // Without the default Firebase app no Bundle is built and nothing is logged, so the call
        // quietly does nothing.
        if(!isDefaultFirebaseAppInitialized()) {
            return
        }

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        val itemList : ArrayList<Bundle> = generateItemList(purchaseEventBuilder.products)

        val bundle = Bundle().apply {
            purchaseEventBuilder.transactionId?.let {
                // transactionId goes through toString, so it is logged as its text form.
                this.putString(FirebaseAnalytics.Param.TRANSACTION_ID, it.toString())
            }
            purchaseEventBuilder.currency?.let {
                this.putString(FirebaseAnalytics.Param.CURRENCY, it)
            }
            purchaseEventBuilder.affiliation?.let {
                this.putString(FirebaseAnalytics.Param.AFFILIATION, it)
            }
            purchaseEventBuilder.paymentMethod?.let {
                this.putString("paymentMethod", it)
            }
            purchaseEventBuilder.newPaymentMethod?.let {
                this.putString("newPaymentMethod", it)
            }
            // newCustomer is always logged as false, whatever the builder holds.
            this.putBoolean("newCustomer", false)
            this.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, itemList)
        }

        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

    private fun generateItemList(
        products: List<PurchaseEventBuilder.ProductParameter>
    ): ArrayList<Bundle> {
        // Each product yields exactly one Bundle, in the same order. An empty product list gives
        // an empty items list, and a product whose fields are all null still adds an empty Bundle.
        return ArrayList(
            products.asSequence().map { product ->
                Bundle().apply {
                    product.category1?.let {
                        this.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it)
                    }
                    product.category2?.let {
                        this.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, it)
                    }
                    product.category3?.let {
                        this.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, it)
                    }
                    product.category4?.let {
                        this.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, it)
                    }
                    product.category5?.let {
                        this.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, it)
                    }
                    product.productName?.let {
                        this.putString(FirebaseAnalytics.Param.ITEM_NAME, it)
                    }
                    product.variant?.let {
                        this.putString(FirebaseAnalytics.Param.ITEM_VARIANT, it)
                    }
                    product.id?.let {
                        // The item id is stored as an Int, not a String.
                        this.putInt(FirebaseAnalytics.Param.ITEM_ID, it)
                    }
                    product.price?.let {
                        this.putDouble(FirebaseAnalytics.Param.PRICE, it)
                    }
                    product.quantity?.let {
                        this.putInt(FirebaseAnalytics.Param.QUANTITY, it)
                    }
                    product.duration?.let {
                        this.putString("duration", it)
                    }
                    product.brand?.let {
                        this.putString(FirebaseAnalytics.Param.ITEM_BRAND, it)
                    }
                }
            }.toList()
        )
    }

    /**
     * getInstance throws IllegalStateException when the named app has not been initialized, and
     * that case maps to false here.
     */
    private fun isDefaultFirebaseAppInitialized(): Boolean {
        return try {
            FirebaseApp.getInstance(FirebaseApp.DEFAULT_APP_NAME) != null
        } catch (e: IllegalStateException) {
            false
        }
    }
}
