/*
 * Serves the onboarding flow's lookups: available numbers for a uuid, validation of a mobile
 * number, subscription product groups, and the subscriptions within one group. Each method
 * forwards its argument to an OnboardingService created once in the constructor and returns the
 * decoded result, letting any thrown error reach the caller. Besides its own service, an instance
 * bundles the ixsafen, geoNorway and orderFlow repositories, which are constructed as property
 * initializers before the init block runs, so creating one OnboardingRepository also creates those
 * three.
 */
package no.mellalin.app.api.repository.onboarding

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import no.mellalin.app.api.network.onboarding.OnboardingService
import no.mellalin.app.api.repository.GeoNorwayRepository
import no.mellalin.app.models.AvailableNumbers
import no.mellalin.app.models.SubscriptionProductGroup
import no.mellalin.app.models.SubscriptionProducts
import no.mellalin.app.network.MCTokenInterceptor
import no.mellalin.app.network.Network
import no.mellalin.app.network.NorwegianDateTimeAdapter
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import no.mellalin.app.onboarding.legacy.ResponseModel
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Builds its own client and service at construction, reading Network.configuration once. The
 * ixsafen property here is a separate IxsafenRepository from the one in AuthenticationRepository.
 */
class OnboardingRepository {
    private val service: OnboardingService

    val ixsafen = IxsafenRepository()
    val geoNorway = GeoNorwayRepository()
    val orderFlow = OrderFlowRepository()

    init {
        // Captured once here, so the client, converter and base URL stay fixed for this instance's
        // lifetime.
        val configuration = Network.configuration
        val builder = OkHttpClient.Builder()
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
        // Configured adapters are consulted first, then NorwegianDateTimeAdapter, and the
        // reflective KotlinJsonAdapterFactory only as a fallback because of addLast.
        val moshi = moshiBuilder.addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter())
            .build()

        service = Retrofit.Builder()
            .baseUrl(configuration.baseURL)
            .client(client)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient())
            .build()
            .create(OnboardingService::class.java)
    }

    suspend fun getAvailableNumbers(uuid: String): AvailableNumbers {
        return service.getAvailableNumbers(uuid)
    }

    suspend fun validateMobileNumber(msisdn: String): ResponseModel.ValidatePrepaidNumberResponse {
        return service.validateMobileNumber(msisdn)
    }

    suspend fun getSubscriptionGroups(): List<SubscriptionProductGroup> {
        return service.getSubscriptionGroups()
    }

    /**
     * The group string is forwarded exactly as given; no check for an empty or unknown group
     * happens here.
     */
    suspend fun getSubscriptionsForGroup(group: String): List<SubscriptionProducts> {
        return service.getSubscriptionsForGroup(group)
    }
}
