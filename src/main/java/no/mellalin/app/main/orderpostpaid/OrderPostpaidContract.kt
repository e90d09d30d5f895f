/*
 * Pairs the order screen's view and presenter. The presenter loads a product by id, tracks the
 * renewal choice and buys it, then answers through populateView, showError or
 * showReceiptForPurchase.
 */
package no.mellalin.app.main.orderpostpaid

import no.mellalin.app.BasePresenter
import no.mellalin.app.BaseView
import no.mellalin.app.models.api.ServiceProduct

interface OrderPostpaidContract {
    interface View : BaseView<Presenter> {
        fun populateView(product: ServiceProduct, recurringAvailable: Boolean)

        fun showError(error: String)

        fun showReceiptForPurchase(orderId: String, product: ServiceProduct?, isRecurring: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun loadServiceProduct(productId: String)
        fun updateRenewing(isRenewing: Boolean)
        fun buySelectedProduct()
    }
}
