/*
 * Holds one SubscriptionState in a StateFlow, and each public method launches a coroutine in
 * viewModelScope that reads ObjectBox, Storage or the network and writes back a copy of that
 * state. getCurrentSubscription loads the customer type and user products, then fills the included
 * services from the first product. getPendingSubscription and fetchOverUsage each fill one more
 * field. stopRenewal syncs and then reruns all three loaders. getOpenRenewals sets renewStatus by
 * comparing against currentProductId and pendingSubscription, so it only gives a match after those
 * loaders have stored them.
 */
package no.mellalin.app.main.subscription

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.objectbox.kotlin.boxFor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import no.mellalin.app.ObjectBox
import no.mellalin.app.api.CachePolicy
import no.mellalin.app.api.StorageSyncV2
import no.mellalin.app.main.support.Resource
import no.mellalin.app.main.userproduct.StopRenewalWorker
import no.mellalin.app.models.CustomerType
import no.mellalin.app.models.ProductStatus
import no.mellalin.app.models.Usage
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.models.api.userproduct.getOtherIncludedInfo
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.api.network.MyCallAppService
import no.mellalin.app.storage.Storage
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import timber.log.Timber

class SubscriptionViewModel(application: Application): AndroidViewModel(application) {
	
	/**
	 * Starts with isLoading true, so the UI shows loading until the first load clears it.
	 */
	private val _uiState = MutableStateFlow(SubscriptionState(isLoading = true))
	val uiState: StateFlow<SubscriptionState> = _uiState
	
	/**
	 * All other user products: neither subscriptions nor recurring products
	 */
	fun getExtraProducts(): List<UserProduct>? {
		val data = uiState.value.subscriptions
		// Returns null while subscriptions is still null. A product with category "SUBSCRIPTION"
		// is dropped by the first filter, and any other category with ACTIVE_RECURRING status is
		// dropped by the second.
		return data?.filter { userProduct ->
			
			userProduct.productCategory != "SUBSCRIPTION" &&
			userProduct.productCategory != "DEFAULT"
			
		}?.filterNot { userProduct ->
			
			userProduct.productStatus.toInt() == ProductStatus.ACTIVE_RECURRING ||
			userProduct.productStatus.toInt() == ProductStatus.PENDING_RECURRING
			
		}
	}
	
	fun getCurrentSubscription() {
		viewModelScope.launch {
			// On the main thread, as every other write of the state: a write from another thread could copy the state
			// while the pending subscription was being set and drop it.
				try {
					_uiState.value = _uiState.value.copy(isLoading = true)
					// Only the first stored CustomerType is read; an empty box leaves isPrepaid
					// null.
					val customerType = ObjectBox.boxStore.boxFor<CustomerType>().all?.getOrNull(0)
					_uiState.value = _uiState.value.copy(
						isPrepaid = customerType?.isPrepaid,
					)
					val products = Storage.getUserProducts()
					// The product at index 0 is taken as the current one; a null list leaves both
					// currentProductId and subscriptionTitle null.
					val product = products?.getOrNull(0)
					_uiState.value = _uiState.value.copy(
						subscriptions = products,
						currentProductId = product?.productId,
						subscriptionTitle = product?.productDesc
					)
					// first() throws on an empty product list. The catch below then clears
					// isLoading and sets error, leaving the subscriptions already stored in
					// state.
					getIncludedServices(products.first())
				} catch (error: Throwable) {
					_uiState.value = _uiState.value.copy(
						isLoading = false,
						error = error.localizedMessage
					)
				}
				
		}
	}
	
	fun getPendingSubscription() {
		viewModelScope.launch {
			try {
				val data = SubscriptionData(Storage.getUserProducts())
				// A pending product that differs from the main one wins over one that matches it.
				// If neither exists, the state is left as it was, so an earlier
				// pendingSubscription stays in place.
				val pendingSubscription = data.getPendingProductDifferentMainProduct() ?: data.getPendingProductSameAsMain()
				pendingSubscription?.let { product ->
					_uiState.value = _uiState.value.copy(
						pendingSubscription = product,
					)
				}
			} catch (error: Throwable) {
				// Clears isLoading even though this method never sets it.
				_uiState.value = _uiState.value.copy(
					isLoading = false,
					error = error.localizedMessage
				)
			}
		}
	}
	
	fun fetchProductDetails(isTopUp: Boolean, userProduct: UserProduct) {
		viewModelScope.launch {
			// On the main thread, as every other write of the state (see getCurrentSubscription).
				_uiState.value = _uiState.value.copy(isLoading = true)
				// Requires a non-null productId that parses as an Int; there is no catch in this
				// method.
				val productId = userProduct.productId!!.toInt()
				// On failure the result is only logged, and the title keeps its old value.
				// isLoading stays true until getIncludedServices below clears it.
				when(val result = StorageSyncV2.fetchProductById(productId, isTopUp)){
					is Resource.Success -> {
						_uiState.value = _uiState.value.copy(
							isLoading = false,
							subscriptionTitle = result.data.productDescription
						)
					}
					
					is Resource.Failure -> Timber.e("Error -> fetchProductDetails()")
				}
				
				getIncludedServices(userProduct)
		}
	}
	
	/**
	 * Runs without suspending inside its caller's coroutine and clears isLoading, so it ends the
	 * loading phase for both callers.
	 */
	private fun getIncludedServices(userProduct: UserProduct) {
		_uiState.value = _uiState.value.copy(
			included = userProduct.getOtherIncludedInfo(getApplication<Application>().applicationContext),
			isLoading = false
		)
	}
	
	fun fetchOverUsage() {
		viewModelScope.launch {
			try {
				// Keeps only the OVERUSE counter. No match gives 0.0; otherwise the amountUsed of
				// the first match is stored, which may be null.
				val usageList = ObjectBox.boxStore.boxFor<Usage>().all.filter { usage -> usage.counterName == "OVERUSE" }
				val overUsage = when {
					usageList.isEmpty() -> 0.0
					else -> usageList.firstOrNull()?.amountUsed
				}
				_uiState.value = _uiState.value.copy(overUsage = overUsage)
			} catch (error: Throwable) {
			}
		}
	}
	
	fun stopRenewal(userProductId: String) {
		viewModelScope.launch {
			try {
				_uiState.value = _uiState.value.copy(isLoading = true)
				val stopRenewalWorker = StopRenewalWorker(userProductId = userProductId)
				// On success the data is synced and the UI is reloaded; on failure nothing is
				// synced.
				when (val response = stopRenewalWorker.stopProductRenewal()) {
					
					is Resource.Success -> {
						//sync the new data from server
						val resultSync = StorageSyncV2.syncData(cachePolicy = CachePolicy.Instant)
						// The sync has already returned at this point, and the 1500 ms wait comes
						// before its result is acted on.
						delay(1500)
						when (resultSync) {
							is Resource.Failure -> {
								val message = "SubscriptionViewModel.kt -> stopRenewal() x1 -> error: ${resultSync.error.localizedMessage}"
								Timber.e(message)
								_uiState.value = _uiState.value.copy(error = resultSync.error.localizedMessage, isLoading = false)
							}
							
							is Resource.Success -> {
								// renewStatus is set to false before the reload, so the UI drops
								// the renewal flag at once.
								_uiState.value = _uiState.value.copy(renewStatus = false)

								// Short pause before reloading the subscription data
								delay(1000)
								// Each loader launches its own coroutine and returns at once, so
								// this coroutine ends while the three loads interleave on the main
								// thread.
								getCurrentSubscription()
								getPendingSubscription()
								fetchOverUsage()
							}
						}
					}
					
					is Resource.Failure -> {
						val message = "SubscriptionViewModel.kt -> stopRenewal() x2 -> error: ${response.error.localizedMessage}"
						Timber.e(message)
						_uiState.value = _uiState.value.copy(
							isLoading = false,
							error = response.error.localizedMessage
						)
					}
				}
			} catch (error: Throwable) {
				val message = "SubscriptionViewModel.kt -> stopRenewal() x3 -> error: ${error.localizedMessage}"
				Timber.e(message)
				_uiState.value = _uiState.value.copy(
					isLoading = false,
					error = error.localizedMessage
				)
			}
		}
	}
	
	/**
	 * Builds a new OkHttp client and Retrofit service on every call, on the caller's thread,
	 * before anything is launched.
	 */
	fun getOpenRenewals() {
		
		val networkConfig = Network.configuration
		
		val clientBuilder = OkHttpClient.Builder()
		clientBuilder.addInterceptor(MCTokenInterceptor(false))
		clientBuilder.addInterceptor(CommonHeaderInterceptor(networkConfig))
		clientBuilder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
			.writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
			.readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
		// Added after the token and header interceptors, so the logged request includes the
		// headers they add.
		Network.configuration.logger?.let { logger ->
			val loggingInterceptor = HttpLoggingInterceptor(logger)
			loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
			clientBuilder.addInterceptor(loggingInterceptor)
		}
		val client = clientBuilder.build()
		
		val moshi = Moshi.Builder()
		networkConfig.adapters?.forEach { adapter ->
			moshi.add(adapter)
		}
		// addLast makes the reflective Kotlin factory the fallback, consulted after the configured
		// adapters and after NorwegianDateTimeAdapter, even though that adapter is added later.
		moshi.addLast(KotlinJsonAdapterFactory())
		moshi.add(NorwegianDateTimeAdapter())
		
		val mcApiService = Retrofit.Builder()
			.baseUrl(networkConfig.baseURL)
			.client(client)
			.addConverterFactory(MoshiMCConverterFactory.create(moshi.build()).asLenient())
			.build()
			.create(MyCallAppService::class.java)
		
		viewModelScope.launch {
			
			try {
				
				// Without credentials or a userId, the coroutine ends without changing the state.
				val credentials = NetworkStorage.credentials ?: return@launch
				val userId = credentials.userId ?: return@launch
				
				// The same userId is sent as both userId and username.
				val response = mcApiService.getOpenRenewals(userId = userId, username = userId)
				
				val body = response.bodyOrThrow()
				// This is null until getCurrentSubscription has stored a product, and then no
				// match with the current product is possible.
				val currentProductId = _uiState.value.currentProductId
				
				// first() throws on an empty body. That throw is only logged below, so
				// renewStatus keeps whatever value it had before.
				if (currentProductId == body.first().productId){
					_uiState.value = _uiState.value.copy(
						renewStatus = true
					)
					return@launch
				}
				
				// This id is compared through toInt on both sides, whereas the current product
				// check above uses plain equality.
				val pendingProductId = _uiState.value.pendingSubscription?.productId
				if (pendingProductId != null){
					if (pendingProductId.toInt() == body.first().productId!!.toInt()){
						_uiState.value = _uiState.value.copy(
							renewStatus = true
						)
						return@launch
					}
				}
				
				// Neither the current nor the pending product is the first open renewal, so
				// renewStatus is set to false.
				_uiState.value = _uiState.value.copy(
					renewStatus = false
				)
				
			} catch (e: Throwable){
				// Any failure, including bodyOrThrow or a failed toInt, is only logged and leaves
				// renewStatus unchanged.
				Timber.e("getOpenRenewals(): throwable: $e")
			}
		}
	}
}
