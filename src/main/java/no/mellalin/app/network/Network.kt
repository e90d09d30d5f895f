/*
 * Stores one process-wide NetworkConfiguration and builds Retrofit service proxies from it.
 * configure must run first, or reading configuration throws IllegalStateException. Each
 * createService call builds a new OkHttp client, Moshi instance and Retrofit instance from the
 * stored values, and nothing is cached between calls.
 */
package no.mellalin.app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import no.mellalin.app.network.moshi.MoshiMCConverterFactory
import no.mellalin.app.network.util.Auth
import no.mellalin.app.network.util.CommonHeaderInterceptor
import no.mellalin.app.network.util.NetConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object Network {
    private var internalConfiguration: NetworkConfiguration? = null

    fun configure(configuration: NetworkConfiguration) {
        println("Congiuration done")
        internalConfiguration = configuration
    }

    val configuration: NetworkConfiguration get() = internalConfiguration ?: throw IllegalStateException("Network configuration needs to be set before its used")

    inline fun <reified T> createService(allowBasicAuthorization: Boolean, isWebShop: Boolean) : T {
        val networkConfig = this.configuration

        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(MCTokenInterceptor(allowBasicAuthorization))
        clientBuilder.addInterceptor(CommonHeaderInterceptor(networkConfig))
        clientBuilder.connectTimeout(NetConfig.connectTimeout,
            TimeUnit.SECONDS).writeTimeout(NetConfig.writeTimeout,
            TimeUnit.SECONDS).readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)

        // Added after the token and header interceptors, so OkHttp invokes it last and it sees the
        // request as those two left it. BODY level logs headers and full bodies, and the
        // interceptor is omitted when no logger is configured.
        networkConfig.logger?.also { logger ->
            val logging = HttpLoggingInterceptor(logger)
            logging.level = HttpLoggingInterceptor.Level.BODY
            clientBuilder.addInterceptor(logging)
        }

        val okHttp = clientBuilder.build()
        val moshiBuilder = Moshi.Builder()
        val adapters = networkConfig.adapters
        adapters?.forEach { adapter ->
            moshiBuilder.add(adapter)
        }

        // Moshi consults factories in the order they were added, so configured adapters take
        // precedence over the date adapter. The Kotlin reflection factory, placed with addLast, is
        // tried only when nothing earlier matches.
        val moshi = moshiBuilder.addLast(KotlinJsonAdapterFactory())
            .add(NorwegianDateTimeAdapter())
            .build()

        // Retrofit rejects a baseURL whose path does not end in a slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(networkConfig.baseURL)
            .client(okHttp)
            .addConverterFactory(MoshiMCConverterFactory.create(moshi).asLenient())
            .build()

        return retrofit.create(T::class.java)
    }

    /**
     * This is a getter, so each read builds a new MCAuth.
     */
    internal val auth: Auth
        get() = MCAuth()
}
