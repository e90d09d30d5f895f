/*
 * Fetches a user's payment history in two ways: as a paged stream, and as one receipt downloaded
 * as a PDF. The init block builds an OkHttp client, a Moshi instance and a Retrofit service. Only
 * the PDF download uses that service; the paged history comes from PaymentPagingSource instances
 * created by the Pager. The PDF path returns a Resource. A missing user id or an empty body gives
 * a Failure, while exceptions from the network call itself propagate to the caller.
 */
package no.mellalin.app.api.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow

import no.mellalin.app.api.network.MyCallAppService
import no.mellalin.app.main.purchasehistory.api.PaymentHistory
import no.mellalin.app.main.purchasehistory.api.PaymentPagingSource
import no.mellalin.app.main.support.Resource
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

class PaymentHistoryRepository {

    private val service: MyCallAppService

    init {
        // API client with token, common headers, timeouts and optional body logging
        val configuration = Network.configuration
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor added last sees the request after the token and header interceptors have
        // changed it.
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(MCTokenInterceptor(false))
        builder.addInterceptor(CommonHeaderInterceptor(configuration))
        builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        val logger = Network.configuration.logger
        if (logger != null) {
            val interceptor = HttpLoggingInterceptor(logger)
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        val client = builder.build()
        val moshiBuilder = Moshi.Builder()
        // Adapters added with add() take priority over addLast(). Both the configured adapters and
        // NorwegianDateTimeAdapter are checked before the reflection-based Kotlin factory, which
        // acts only as the fallback.
        configuration.adapters?.forEach { moshiBuilder.add(it) }
        val moshi = moshiBuilder.addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter()).build()
        // asLenient lets the converter accept JSON that strict parsing would reject.
        service = Retrofit.Builder().baseUrl(configuration.baseURL).client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient()).build()
            .create(MyCallAppService::class.java)
    }

    /**
     * Paging calls the factory again on every invalidation, so each refresh gets a fresh source.
     * With pageSize 50 and the default initial multiplier of 3, the first load asks for 150 items.
     */
    fun getPurchaseHistory(): Flow<PagingData<PaymentHistory>> {
        return Pager(
            config = PagingConfig(pageSize = 50),
            pagingSourceFactory = { PaymentPagingSource() }
        ).flow
    }

    suspend fun getPaymentHistoryPDF(receiptId: Int): Resource<ByteArray> {
        // The elvis return exits early when there are no stored credentials or when userId is
        // null.
        val userId = NetworkStorage.credentials?.userId ?: return failure("userId not found!")

        val response = service.getPaymentHistoryPDF(
            username = userId,
            orderId = receiptId
        )

        // Retrofit gives a null body for non-2xx responses, so those end in a failure through the
        // nested return before Success is built. bytes() reads the whole PDF into memory.
        return Resource.Success(
            response.body()?.bytes() ?: return failure("something went wrong")
        )
    }

    /**
     * Error(cause) takes its message from cause.toString(), so the result reads as
     * "java.lang.Exception: userId not found!".
     */
    private fun failure(message: String) = Resource.Failure(Error(Exception(message)))
}
