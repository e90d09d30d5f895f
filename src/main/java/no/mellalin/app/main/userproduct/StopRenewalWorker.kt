/*
 * Stops automatic renewal of one product for the logged-in user through the remote service, then
 * deletes that product's pending recurring rows from the local ObjectBox store. The constructor
 * builds its own OkHttp client, Moshi instance and Retrofit service from the shared network
 * configuration, so each worker holds a separate client. stopProductRenewal reads the credentials,
 * fetches the open renewals and finds the one for userProductId. It then sends a stop request and
 * runs the local cleanup only on an exact success reply. Every outcome, including thrown
 * exceptions, is returned as a Resource rather than propagated.
 */
package no.mellalin.app.main.userproduct

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.objectbox.query.QueryBuilder
import java.util.concurrent.TimeUnit
import no.mellalin.app.ObjectBox
import no.mellalin.app.api.network.MyCallAppService
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.ProductStatus
import no.mellalin.app.models.Request
import no.mellalin.app.models.api.Renewal
import no.mellalin.app.models.api.userproduct.UserProductDb
import no.mellalin.app.models.api.userproduct.UserProductDb_
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import no.mellalin.app.network.util.bodyOrThrow
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import timber.log.Timber

class StopRenewalWorker(val userProductId: String) {

    private val service: MyCallAppService

    init {
        val configuration = Network.configuration
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(MCTokenInterceptor(false))
        builder.addInterceptor(CommonHeaderInterceptor(configuration))
        builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        // The logging interceptor is added after the token and header interceptors, so logged
        // requests already carry what those added; with no logger configured, nothing is logged.
        Network.configuration.logger?.let { logger ->
            val interceptor = HttpLoggingInterceptor(logger)
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        val client = builder.build()
        val moshiBuilder = Moshi.Builder()
        configuration.adapters?.forEach { moshiBuilder.add(it) }
        // addLast places KotlinJsonAdapterFactory behind every other adapter, including
        // NorwegianDateTimeAdapter added after it, so configured and date adapters win and
        // reflection is only the fallback.
        val moshi = moshiBuilder.addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter()).build()
        service = Retrofit.Builder().baseUrl(configuration.baseURL).client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient()).build()
            .create(MyCallAppService::class.java)
    }

    suspend fun stopProductRenewal(): Resource<Unit> {
        return try {
            // A missing user, a missing renewal and a rejected reply all produce the same "No
            // Match" exception, so they look alike to the caller.
            val userId = NetworkStorage.credentials?.userId ?: return Resource.Failure(UnsupportedOperationException("No Match"))
            val renewalResponse = service.getOpenRenewals(userId, userId)
            val renewals: List<Renewal> = renewalResponse.bodyOrThrow()
            // Only the first renewal whose productId equals userProductId is stopped; any further
            // matches stay open.
            val renewal = renewals.firstOrNull { it.productId == userProductId } ?: return Resource.Failure(UnsupportedOperationException("No Match"))
            val stopRenewal = Request.StopRenewal.createInstance(userId, renewal.id)
            // If createInstance returns null, the !! throws a NullPointerException, which the
            // catch below turns into a Failure.
            val newRenewalResponse = service.stopRenewal(userId, stopRenewal!!)
            val response = newRenewalResponse.bodyOrThrow()
            // Both fields must match exactly: status "0" with description "ok" goes to the Failure
            // branch and leaves local data untouched.
            if (response.status == "0" && response.description == "OK") {
                removePendingVersionOfProduct(userProductId)
                Resource.Success(Unit)
            }
            else {
                Resource.Failure(UnsupportedOperationException("No Match"))
            }
        }
        catch (e: Throwable) {
            Resource.Failure(e)
        }
    }

    // Removes the pending recurring version of this product from the UserProduct table.
    private fun removePendingVersionOfProduct(productId: String?) {
        if (productId == null) return
        ObjectBox.boxStore.boxFor(UserProductDb::class.java).run {
            Timber.d("Initial UserProduct box object count: %d", count())
            // The product id is matched ignoring case, and only rows in PENDING_RECURRING status
            // are removed, so other versions of the same product stay; the two count logs bracket
            // the removal.
            query()
                .equal(UserProductDb_.productId, productId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .equal(UserProductDb_.productStatus, ProductStatus.PENDING_RECURRING.toLong())
                .build()
                .remove()
                .let { Timber.d("Removed %d objects from UserProduct box", it) }
            Timber.d("Updated UserProduct box object count: %d", count())

        }
    }
}
