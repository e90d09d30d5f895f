/*
 * Defines the presenter and view interfaces of the user product screen. The presenter exposes
 * suspend operations that return Resource results for cancelling a subscription or stopping
 * renewal. The view receives either a rendered product with button visibility flags and a price,
 * or renewal status values.
 */
package no.mellalin.app.main.userproduct

import no.mellalin.app.BasePresenter
import no.mellalin.app.BaseView
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.utils.AppError

interface UserProductContract {

    interface Presenter : BasePresenter<View> {
        fun userProductName(): String
        fun loadUserProduct()
        suspend fun preSync()
        fun setUserProduct(userProduct: UserProduct)
        suspend fun cancelSubscription(): Resource<Unit>
        suspend fun stopProductRenewal(): Resource<Unit>
    }

    interface View : BaseView<Presenter> {
        fun showError(error: AppError)
        fun populateView(userProduct: UserProduct, productLines: UserProductPresenter.UserProductRenderModel,
                         hideStopRenewing: Boolean, hideCancelSubscription: Boolean,
                         productPrice: Double)
        /**
         * This overload takes renewal state alone, without the product or its render model.
         */
        fun populateView(isRenewing: Boolean, daysLeft: Long, isPending: Boolean, isPostPaid: Boolean)
        fun subscriptionStopped()
        fun productRenewalStopped()
    }
}
