/*
 * Fetches an authentication id for a chosen AuthIdType and later checks that id's status, through
 * a Retrofit service built once in the constructor. The constructor reads Network.configuration a
 * single time, so later changes to base URL, logger or adapters are not picked up by an existing
 * instance. Construction also builds the ixsafen property first, since property initializers run
 * before the init block.
 */
package no.mellalin.app.api.repository.authentication

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import no.mellalin.app.api.network.onboarding.AuthenticationService
import no.mellalin.app.api.repository.onboarding.IxsafenRepository
import no.mellalin.app.models.Request2
import no.mellalin.app.models.authentication.AuthIdResponse
import no.mellalin.app.models.authentication.AuthStatusResponse
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class AuthenticationRepository {
    private val service: AuthenticationService

    val ixsafen = IxsafenRepository()

    init {
        val configuration = Network.configuration
        val builder = OkHttpClient.Builder()
        // Application interceptors run in the order added, so the token and common headers are
        // applied before the logging interceptor sees the request.
        builder.addInterceptor(MCTokenInterceptor(true))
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
        configuration.adapters?.forEach { moshiBuilder.add(it) }
        // addLast keeps the reflective Kotlin factory behind every add() entry, so the configured
        // adapters and NorwegianDateTimeAdapter are tried before it even though
        // NorwegianDateTimeAdapter is added afterwards.
        val moshi = moshiBuilder.addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter())
            .build()

        service = Retrofit.Builder()
            .baseUrl(configuration.baseURL)
            .client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient())
            .build()
            .create(AuthenticationService::class.java)
    }

    suspend fun getAuthId(type: AuthIdType): AuthIdResponse {
        // Sends the enum's id string, e.g. BANKID becomes "bankId".
        return service.getAuthId(Request2.AuthId(type.id))
    }

    suspend fun getAuthStatus(authId: String): AuthStatusResponse {
        return service.getAuthStatus(authId)
    }
}
