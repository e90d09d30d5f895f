/*
 * Wraps the Ixsafen endpoints: obtaining an SDK token, continuing a transaction, and polling a
 * transaction's result by id, count and auth id. The three calls are thin suspend pass-throughs to
 * an IxsafenService whose OkHttp client, Moshi instance and Retrofit base URL are assembled in the
 * constructor from Network.configuration and NetConfig. Errors thrown by the service, such as
 * network or conversion failures, reach the caller unchanged because nothing here catches them.
 */
package no.mellalin.app.api.repository.onboarding

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import no.mellalin.app.api.network.onboarding.IxsafenService
import no.mellalin.app.models.authentication.ixsafen.IxsafenContinueTransaction
import no.mellalin.app.models.authentication.ixsafen.IxsafenToken
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Holds its own OkHttpClient and service, so every AuthenticationRepository or
 * OnboardingRepository also builds a separate Ixsafen client.
 */
class IxsafenRepository {
    private val service: IxsafenService

    init {
        val configuration = Network.configuration
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(MCTokenInterceptor(true))
        builder.addInterceptor(CommonHeaderInterceptor(configuration))
        // Timeouts from NetConfig are interpreted as seconds; in OkHttp a value of zero means no
        // timeout at all.
        builder.connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(NetConfig.writeTimeout, TimeUnit.SECONDS)
            .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        // When no logger is configured, no logging interceptor is added; otherwise BODY level
        // records headers and full request and response bodies.
        val logger = Network.configuration.logger
        if (logger != null) {
            val interceptor = HttpLoggingInterceptor(logger)
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        val client = builder.build()

        val moshiBuilder = Moshi.Builder()
        configuration.adapters?.forEach { moshiBuilder.add(it) }
        val moshi = moshiBuilder.addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter())
            .build()

        service = Retrofit.Builder()
            .baseUrl(configuration.baseURL)
            .client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient())
            .build()
            .create(IxsafenService::class.java)
    }

    suspend fun getSDKToken(): IxsafenToken {
        return service.getSDKToken()
    }

    suspend fun continueTransaction(transactionId: String): IxsafenContinueTransaction {
        return service.continueTransaction(transactionId)
    }

    /**
     * Passes pollCount through unchanged; this class keeps no polling state, so the caller must
     * track the count between calls.
     */
    suspend fun pollTransactionResult(transactionId: String, pollCount: Int, authId: String): IxsafenToken {
        return service.pollTransactionResult(transactionId, pollCount, authId)
    }
}
