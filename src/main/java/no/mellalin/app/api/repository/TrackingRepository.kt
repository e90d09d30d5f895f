/*
 * Fetches order tracking data through a Retrofit service that this object builds once, in its init
 * block, on first access. The init block sets up an OkHttp client with interceptors, timeouts and
 * optional logging, plus a Moshi instance, and every call to getTrackingResponse reuses that
 * single service. Each request sends both ids, the fixed channel and data version, and a fresh
 * identity. The result or any thrown error is wrapped in a Resource, so callers never see an
 * exception.
 */
package no.mellalin.app.api.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import no.mellalin.app.api.network.MyCallAppService
import no.mellalin.app.main.support.Resource
import no.mellalin.app.models.api.tracking.Tracking
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.payment.network.IdentityGenerator
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Sent unchanged with every tracking request.
 */
private const val channel = "APP"
private const val dataVersion = 7

object TrackingRepository {

    /**
     * Assigned only in init, so it is always set before getTrackingResponse can run.
     */
    private var service: MyCallAppService

    init {
        // Client without auth, common headers and optional body logging
        val configuration = Network.configuration
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(MCTokenInterceptor(false))
        builder.addInterceptor(CommonHeaderInterceptor(configuration))
        builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        val logger = Network.configuration.logger
        // With a null logger no logging interceptor is added, so request bodies are not logged.
        if (logger != null) {
            val interceptor = HttpLoggingInterceptor(logger)
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        val client = builder.build()
        val moshiBuilder = Moshi.Builder()
        // Adapters from add are consulted in the order added and addLast goes after them all, so
        // the lookup order is the configured adapters, then NorwegianDateTimeAdapter, then
        // KotlinJsonAdapterFactory.
        configuration.adapters?.forEach { moshiBuilder.add(it) }
        val moshi = moshiBuilder.addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter()).build()
        service = Retrofit.Builder().baseUrl(configuration.baseURL).client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient()).build()
            .create(MyCallAppService::class.java)
    }

    suspend fun getTrackingResponse(orderId: Int?, purchaseOrderId: Int?): Resource<Tracking> {
        return try {
            // A new identity is generated for each call.
            val identity = IdentityGenerator.generate()
            val tracking = service.getTrackingResponse(orderId, purchaseOrderId, channel, dataVersion, identity).bodyOrThrow()
            Resource.Success(tracking)
        } catch (t: Throwable) {
            Timber.e("getTrackingResponse() -> throwable: $t")
            Resource.Failure(t)
        }
    }
}
