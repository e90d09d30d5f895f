/*
 * Cancels one subscription product for the logged-in user through the remote service and, on
 * success, rewrites the locally stored user product list without it. The constructor builds its
 * own OkHttp client, Moshi instance and Retrofit service in the same way as StopRenewalWorker.
 * cancelSubscription fetches the current products, picks the cancellable one through
 * matchingUserProduct and sends the stop request. On success it updates ObjectBox and notifies
 * EventBus listeners. A failure carries either SubscriptionError.SubscriptionStop or the caught
 * exception.
 */
package no.mellalin.app.main.userproduct

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import no.mellalin.app.ObjectBox
import no.mellalin.app.api.network.MyCallAppService
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.Request2
import no.mellalin.app.models.api.CurrentProduct
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.storage.Storage
import no.mellalin.app.storage.StorageEvent
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import timber.log.Timber

class StopSubscriptionWorker(val userProductId: String) {

    private val service: MyCallAppService

    init {
        val configuration = Network.configuration
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(MCTokenInterceptor(false))
        builder.addInterceptor(CommonHeaderInterceptor(configuration))
        builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        Network.configuration.logger?.let { logger ->
            val interceptor = HttpLoggingInterceptor(logger)
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        val client = builder.build()
        val moshiBuilder = Moshi.Builder()
        configuration.adapters?.forEach { moshiBuilder.add(it) }
        val moshi = moshiBuilder.addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter()).build()
        service = Retrofit.Builder().baseUrl(configuration.baseURL).client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient()).build()
            .create(MyCallAppService::class.java)
    }

    suspend fun cancelSubscription(): Resource<Unit> {
        return try {
            // Missing credentials return Failure, as in StopRenewalWorker.
            val userId = NetworkStorage.credentials?.userId ?: return Resource.Failure(SubscriptionError.SubscriptionStop())
            // The server's current product list, not local storage, decides which product can be
            // cancelled.
            val currentProducts: List<CurrentProduct> = service.getCurrentProducts(userId).bodyOrThrow()
            val userProduct = matchingUserProduct(currentProducts) ?: return Resource.Failure(SubscriptionError.SubscriptionStop())
            // matchingUserProduct returns only products whose subscriber product id is above zero,
            // so this value is positive here.
            val subscriberProductId = userProduct.getSubscriberProductIdInt()
            val request = Request2.StopSubscription(subscriberProductId, 0, userId)
            val futureResponse = service.stopSubscription(userId, request)
            // Only status is checked here, whereas the renewal stop also requires description
            // "OK".
            if (futureResponse.bodyOrThrow().status == "0") {
                // Drop the stopped product from the locally stored user products.
                val userProducts = Storage.getUserProducts().filterNot { it.productId == userProduct.productId }
                ObjectBox.boxStore.boxFor(UserProduct::class.java).run {
                    removeAll()
                    put(userProducts)
                    Timber.d("Saving list of %d objects of type %s", userProducts.size, "UserProduct")
                    // The event is posted after put, so listeners that reload the list see the
                    // product already gone.
                    EventBus.getDefault().post(StorageEvent.UpdatedList<UserProduct>())
                }
                Resource.Success(Unit)
            }
            else {
                Resource.Failure(SubscriptionError.SubscriptionStop())
            }
        }
        catch (e: Throwable) {
            Resource.Failure(e)
        }
    }

    /**
     * Keeps products with canDelete and isSubscriptionProduct both "1" and a positive subscriber
     * id, then compares product ids as integers: userProductId "42" matches a product whose
     * getProductIdInt() is 42, and a non-numeric id throws.
     */
    private fun matchingUserProduct(currentProducts: List<CurrentProduct>) =
        currentProducts
            .filter { it.canDelete == "1" && it.isSubscriptionProduct == "1" && it.getSubscriberProductIdInt() > 0 }
            .filter { it.getProductIdInt() == userProductId.toInt() }
            .firstOrNull()
}
