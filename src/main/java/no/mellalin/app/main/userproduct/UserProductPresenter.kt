/*
 * Builds the display state for one user product and forwards cancel and stop-renewal requests.
 * setUserProduct must come first, because every other method reads the stored product and does
 * nothing or falls back to defaults while it is null. loadUserProduct combines that product with
 * the stored customer type, the user's full product list and the in-memory variant cache, then
 * pushes the result to the view in two populateView calls. preSync fetches the product by numeric
 * id, as a package when its category is PACKAGE.
 */
package no.mellalin.app.main.userproduct

import no.mellalin.app.ObjectBox
import no.mellalin.app.api.StorageSyncV2
import no.mellalin.app.main.mobileplanproduct.ProductWithOptionsHelper
import no.mellalin.app.main.mobileplans.LutherProductVariantRenderModel
import no.mellalin.app.main.subscription.SubscriptionData
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.CustomerType
import no.mellalin.app.models.ProductStatus
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.storage.Storage
import no.mellalin.app.utils.DateUtil

import timber.log.Timber

class UserProductPresenter(val view: UserProductContract.View) :
    UserProductContract.Presenter {

    /**
     * Null until setUserProduct runs, and loadUserProduct renders nothing while it is null.
     */
    private var userProduct: UserProduct? = null
    private var productLines: UserProductRenderModel? = null

    override fun setUserProduct(userProduct: UserProduct) {
        this.userProduct = userProduct
    }

    override suspend fun preSync() {
        userProduct?.productId?.toIntOrNull()?.let { productId ->
            val response = StorageSyncV2.fetchProductById(
                productId,
                userProduct?.productCategory == "PACKAGE"
            )
        }
    }

    override fun loadUserProduct() {
        // Only the first stored CustomerType is used. If none is stored, the method logs and
        // returns before touching the view.
        val customerType =
            ObjectBox.boxStore.boxFor(CustomerType::class.java).all.getOrNull(0) ?: run {
                Timber.w("No stored CustomerType")
                return
            }
        userProduct?.let { user ->
            val subData = SubscriptionData(Storage.getUserProducts())
            val startDate = subData.getPendingProductSameAsMain()?.startDate
            // A product in PENDING_RECURRING status counts as matching directly. Otherwise it
            // matches only when the pending product that equals the main one has this product's
            // id.
            val isPendingProductSameAsActive =
                if (user.productStatus.toInt() == ProductStatus.PENDING_RECURRING) {
                    true
                } else {
                    subData.getPendingProductSameAsMain()?.productId == user.productId
                }
            val isPostPaid = customerType.customerType == "POSTPAID"
            // The price row shows for postpaid customers, or when this product is not the pending
            // match. For example, a prepaid customer with a matching product gets false.
            val showPriceRow = isPostPaid || !isPendingProductSameAsActive
            val endDate = user.expiryDate ?: user.startDate
            // Days are counted to the pending product's start date when one exists. Otherwise they
            // count to this product's expiry date, or to its start date if it has no expiry.
            val daysLeft = DateUtil.daysLeft(startDate ?: endDate)

            // The variant comes only from the in-memory cache. A non-numeric id or a cache miss
            // leaves it null, so the render model uses the product description and fixed texts
            // instead.
            val variant = user.productId?.toIntOrNull()
                ?.let { id ->
                    StorageSyncV2.productsMemory[id]
                }
            val variantRenderModel = variant?.let {
                LutherProductVariantRenderModel(
                    ProductWithOptionsHelper.LutherProductVariantWithAddons(
                        variant,
                        user.additionalProducts
                    )
                )

            }

            val renderModel = UserProductRenderModel(
                variant?.productDescription ?: user.productDesc,
                variantRenderModel?.includedData ?: "Inkludert data ikke tilgjengelig",
                variantRenderModel?.includedForeignMins ?: "Minutter til",
                variantRenderModel?.includedForeignCountries
                    ?: "Inkluderte land ikke tilgjenglig",
                variantRenderModel?.norwayMinutesOnly ?: "",
                variantRenderModel?.euMinutes ?: "",
                variantRenderModel?.smsMmsOnly ?: "",
                variantRenderModel?.includedForeignCountriesShort,
                variantRenderModel?.hasAlotOfCountries ?: false,
                variantRenderModel?.shouldHideForeignMinutesAndCountries
                    ?: false
            )

            productLines = renderModel

            view.populateView(
                isPendingProductSameAsActive,
                daysLeft,
                user.productStatus.toInt() == ProductStatus.PENDING_RECURRING,
                isPostPaid
            )
            // The price is the pending-or-current subscription price unless this product is
            // pending recurring. In that case it is the product's own price, or 0.0 when that is
            // missing.
            view.populateView(
                user,
                renderModel,
                showPriceRow,
                hideCancelSubscription(isPostPaid),
                if (!user.isPendingRecurring()) {
                    subData.getSubscriptionProductPricePendingOrCurrent()
                } else (user.productPrice?.toDouble() ?: 0.0)
            )
        }
    }

    override suspend fun cancelSubscription(): Resource<Unit> {
        // A null product id is passed to the worker as an empty string.
        return StopSubscriptionWorker(userProduct?.productId ?: "").cancelSubscription()
    }

    /**
     * Postpaid customers always get true, which hides the option. Otherwise cancel shows only for
     * an active recurring or active one-time product whose category is SUBSCRIPTION.
     */
    private fun hideCancelSubscription(postPaid: Boolean): Boolean {
        if (postPaid) return true
        return if (userProduct?.productStatus?.toInt() == ProductStatus.ACTIVE_RECURRING ||
            userProduct?.productStatus?.toInt() == ProductStatus.ACTIVE_ONE_TIME
        ) {
            if (userProduct?.productCategory == "SUBSCRIPTION") {
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    override suspend fun stopProductRenewal(): Resource<Unit> {
        return StopRenewalWorker(userProduct?.productId ?: "").stopProductRenewal()
    }

    override fun userProductName(): String {
        return userProduct?.productDesc ?: "N/A"
    }

    override fun unbind() {
    }

    class UserProductRenderModel(
        val displayName: String,
        val includedData: String,
        val foreignMinutes: String,
        val foreignMinutesCountries: String,
        val norwayMinutes: String,
        val euMinutes: String,
        val smsMms: String,
        val countriesShort: String?,
        val hasAlotOfCountries: Boolean,
        val shouldHideForeignMinutesAndNorwayAsIncludedCountry: Boolean
    )
}
