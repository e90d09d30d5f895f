/*
 * Pages through the signed-in user's payment history for Android Paging, using a Retrofit service
 * it builds from Network.configuration and NetConfig. load sends the page number held in the key,
 * starting at 1, and checks moreTrans on the last entry to decide whether a next page exists.
 * getRefreshKey recovers the page number near the scroll position.
 */
@file:JvmName("PaymentPaginingSourceKt")

package no.mellalin.app.main.purchasehistory.api

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import no.mellalin.app.api.network.MyCallAppService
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

class PaymentPagingSource : PagingSource<Int, PaymentHistory>() {
    private val service: MyCallAppService

    init {
        val configuration = Network.configuration
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(MCTokenInterceptor(false))
        builder.addInterceptor(CommonHeaderInterceptor(configuration))
        builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        // Body-level logging is installed only when a logger is configured, and because it is
        // added last it sees the request as the earlier interceptors leave it.
        val logger = Network.configuration.logger
        if (logger != null) {
            val interceptor = HttpLoggingInterceptor(logger)
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        val client = builder.build()

        val moshiBuilder = Moshi.Builder()
        configuration.adapters?.forEach { moshiBuilder.add(it) }
        // addLast keeps the reflective Kotlin factory behind the configured adapters and
        // NorwegianDateTimeAdapter, so it only handles types they do not claim.
        val moshi = moshiBuilder.addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter()).build()

        service = Retrofit.Builder().baseUrl(configuration.baseURL).client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient()).build()
            .create(MyCallAppService::class.java)
    }

    override fun getRefreshKey(state: PagingState<Int, PaymentHistory>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // Keys are page numbers, so the anchor page is its neighbour's key shifted by one: prevKey
        // 2 means page 3, and the first page (prevKey null, nextKey 2) is page 1.
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PaymentHistory> {
        return try {
            val pageNumber = params.key ?: 1
            // Without stored credentials the load ends as an error result and no request is sent.
            val userId = NetworkStorage.credentials?.userId ?: return LoadResult.Error(
                Exception("userId not found!")
            )

            val response = service.getPaymentHistory(
                username = userId,
                channel = channel,
                xDataVersion = dataVersion,
                pagenum = pageNumber
            )

            // The last entry tells whether another page follows
            val lastData = response.bodyOrThrow().last()
            val data = response.bodyOrThrow()
            // A moreTrans of 1 or more sets the next key (page 2 gives 3), while 0 or null ends
            // paging. An empty list makes last() throw into the catch.
            val moreTrans = if (lastData.moreTrans != null && lastData.moreTrans >= 1) {
                pageNumber + 1
            } else {
                null
            }

            // Page 1 has no previous key, and page 4 points back to 3.
            LoadResult.Page(
                data = data,
                prevKey = if (pageNumber == 1) null else pageNumber-1,
                nextKey = moreTrans
            )
        } catch (e: Exception) {
            // Any failure, whether network or parsing, becomes an error result instead of
            // propagating out of load.
            LoadResult.Error(e)
        }
    }
}

/**
 * These values are sent as channel and xDataVersion on every page request.
 */
private const val channel = "APP"
private const val dataVersion = 7
