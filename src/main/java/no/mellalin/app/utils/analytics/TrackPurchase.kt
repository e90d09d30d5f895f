package no.mellalin.app.utils.analytics

import android.content.Context

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import no.mellalin.app.api.cache.CacheKey
import no.mellalin.app.api.cache.MemoryCache
import no.mellalin.app.api.repository.BuyStatus
import no.mellalin.app.api.repository.TopUpRepository2
import no.mellalin.app.api.repository.TrackingRepository
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.api.OrderResponse
import no.mellalin.app.models.api.tracking.Tracking
import no.mellalin.app.payment.models.PaymentProductType
import no.mellalin.app.payment.models.Receipt
import no.mellalin.app.utils.analytics.purchase.PurchaseEventBuilder
import no.mellalin.app.utils.analytics.purchase.PurchaseEventBuilder.ProductParameter
import no.mellalin.app.utils.analytics.purchase.PurchaseTracking

import timber.log.Timber

/**
 * Clears the in-memory caches that a purchase makes stale, and reports purchases to analytics in
 * the background.
 */
object TrackPurchase {

	/**
	 * Names are compared with the tracking orderType string, so renaming a constant changes which
	 * orders are tracked.
	 */
	private enum class OrderType { SUBSCRIPTION_CHANGE, NEW, PRODUCT_ADDITION }

	private const val MyCallBrand = "MyCall"
	private const val MyCallAffiliation = "App/$MyCallBrand"

	/**
	 * Track purchase on type TopUp (new purchase)
	 */
	fun registerChargeWithoutReceipt(purchaseOrderId: Int, context: Context?) =
		trackPurchase(orderId = null, purchaseOrderId, context)

	/**
	 * Track purchase on type Checkout (Subscription change or new subscription)
	 *
	 * Also checking for clearing cache for List in TopUp & Buy view
	 */
	fun registerChargeWithReceipt(receipt: Receipt?, context: Context?) {
		// Clear cache for List in TopUp & Buy view
		receipt?.products?.forEach { product ->
			when (product.type) {
				PaymentProductType.PACKAGE_RECURRING -> {
					/* SUB change request */
					MemoryCache.clear(CacheKey.subscriptionProducts)
					MemoryCache.clear(CacheKey.buyCategories)
					MemoryCache.clear(CacheKey.topUpCategories)
					MemoryCache.clear(CacheKey.oneClickProducts)
					MemoryCache.clear(CacheKey.topup)
				}
				PaymentProductType.PACKAGE -> {
					/* Package */
					MemoryCache.clear(CacheKey.buyCategories)
					MemoryCache.clear(CacheKey.topUpCategories)
					TopUpRepository2.clearCache()
				}
				else -> {
					TopUpRepository2.clearCache()
				}
			}
		}
		// Runs even for a null or empty receipt, so the user product is always reloaded after a
		// charge.
		MemoryCache.clear(CacheKey.userProduct)

		// Track purchase if receipt is not null
		if (receipt != null) {
			// With purchaseOrderId null, this orderId becomes the transaction id.
			trackPurchase(receipt.orderId.toInt(), null, context)
		}
	}

	/**
	 * Clearing cache for subscription fees & products view after a subscription change
	 */
	fun registerSubscriptionChange(status: BuyStatus) {
		// PaymentRequired clears nothing. Only the prepaid next-month change also clears one-click
		// products.
		when (status) {
			is BuyStatus.PostpaidSubscriptionChanged -> {
				MemoryCache.clear(CacheKey.subscriptionProducts)
				MemoryCache.clear(CacheKey.userProduct)
				MemoryCache.clear(CacheKey.buyCategories)
				MemoryCache.clear(CacheKey.topUpCategories)
			}
			is BuyStatus.PrepaidSubscriptionChangedNextMonth -> {
				MemoryCache.clear(CacheKey.subscriptionProducts)
				MemoryCache.clear(CacheKey.userProduct)
				MemoryCache.clear(CacheKey.buyCategories)
				MemoryCache.clear(CacheKey.topUpCategories)
				MemoryCache.clear(CacheKey.oneClickProducts)
			}
			is BuyStatus.PaymentRequired -> {
			}
		}
	}

	/**
	 * Clearing cache for postpaid services & user product
	 */
	fun registerPostpaidAddService(response: OrderResponse) {
		MemoryCache.clear(CacheKey.postpaidServices)
		MemoryCache.clear(CacheKey.userProduct)
	}

	/**
	 * Track purchase using the ID of purchaseOrderId or orderId
	 *
	 * @param context Important to pass in a context, else the method is cancelled.
	 */
	private fun trackPurchase(orderId: Int?, purchaseOrderId: Int?, context: Context?) {
		// Without a context nothing is fetched or tracked.
		if (context == null) return

		// Create data entity
		val purchaseEventData =
			PurchaseEventBuilder.Builder()

		// Async get tracking data
		GlobalScope.launch {
			// GlobalScope keeps this running after the calling screen is gone.
			val responseData = TrackingRepository.getTrackingResponse(orderId, purchaseOrderId)
			when (responseData) {

				// Get data from repository
				is Resource.Success -> {
					val trackingData = (responseData.data as Tracking)
					val trackingDataOrderType = trackingData.orderType

					// Any other type, including a null one, is logged and dropped without
					// tracking.
					if (trackingDataOrderType != OrderType.NEW.toString() && trackingDataOrderType != OrderType.PRODUCT_ADDITION.toString()) {
						Timber.e("Tracking type on orderType: $trackingDataOrderType not supported! ")
						return@launch
					}

					val productList = trackingData.products
					val productParametersList: MutableList<ProductParameter> = ArrayList()

					// Build entity for analytics
					purchaseEventData
						.transactionId(orderId ?: purchaseOrderId)
						.coupon(productList?.firstOrNull()?.coupon)
						.affiliation(MyCallAffiliation)
						.currency("NOK")
						.paymentType(trackingData.paymentType)
						.price(productList?.firstOrNull()?.price)

					// Init all products from the request
					if (productList != null) {
						for (product in productList) {
							val nextProduct = ProductParameter(
								product.productId ?: -1,
								product.category1,
								product.category2,
								product.category3,
								product.category4,
								product.category5,
								product.productName,
								product.variant,
								MyCallBrand,
								product.price,
								1,
								product.duration
							)

							productParametersList.add(nextProduct)
						}
					}

					// A null product list is sent as an empty list.
					purchaseEventData.products(productParametersList)

					// Send data to analytics
					PurchaseTracking().trackPurchase(context, purchaseEventData.build())
				}

				// Notify about error
				is Resource.Failure -> {
					Timber.e("TrackingRepository.getTrackingResponse() -> error: ${responseData.error}")
				}
			}
		}

	}
}
